// Stand-in for the maker's formula editor: the editor state, i.e. the root, the node that holds the
// cursor and the cursor offset in it.
package com.himamis.retex.editor.share.a;

import com.himamis.retex.editor.share.model.g;

public class c {

    /** Root of the formula. */
    public g b;
    /** Node that holds the cursor. */
    public g c;
    /** Cursor offset in that node. */
    public int d;

    /** Puts the cursor at the given offset, kept inside the node. */
    public void a(int offset) {
        d = Math.max(0, Math.min(offset, c == null ? 0 : c.g()));
    }

    /** Moves the cursor one place left; callers check the bounds themselves. */
    public void b() {
        d--;
    }
}
