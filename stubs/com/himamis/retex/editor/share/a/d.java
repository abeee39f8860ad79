// Stand-in for the maker's formula editor: helpers that read the editor state.
package com.himamis.retex.editor.share.a;

public final class d {

    private d() {
    }

    /**
     * Fills sb with the word (a run of letters) around the cursor and returns the cursor's offset
     * in that word.
     */
    public static int a(c state, StringBuilder sb) {
        String text = state.c == null ? "" : state.c.getText();
        int cursor = Math.max(0, Math.min(state.d, text.length()));
        int start = cursor;
        while (start > 0 && Character.isLetter(text.charAt(start - 1))) {
            start--;
        }
        int end = cursor;
        while (end < text.length() && Character.isLetter(text.charAt(end))) {
            end++;
        }
        sb.append(text, start, end);
        return cursor - start;
    }

    /** Brings a cursor that has left its node back inside it. */
    public static void a(c state) {
        state.a(state.d);
    }
}
