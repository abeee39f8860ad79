// Stand-in for the maker's formula editor: types characters at the cursor of an editor state.
package com.himamis.retex.editor.share.a;

public class InputController {

    /**
     * Whether typing may build math structures. The plain editor only has characters, so typing
     * is the same either way; callers switch it off to type raw text.
     */
    public boolean c = true;

    /** Types ch at the cursor and moves the cursor past it. */
    public void c(c state, char ch) {
        state.a(state.d);
        state.c.insert(state.d, String.valueOf(ch));
        state.d++;
    }
}
