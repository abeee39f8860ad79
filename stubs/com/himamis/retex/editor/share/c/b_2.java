// Stand-in for the maker's formula editor: puts text into an editor.
package com.himamis.retex.editor.share.c;

import com.himamis.retex.editor.share.a.MathFieldInternal;

public final class b_2 {

    private b_2() {
    }

    /** Types text at the cursor, as keyboard input. */
    public static void b(MathFieldInternal editor, String text) {
        editor.type(text);
        editor.a(false);
    }

    /** Inserts a string at the cursor. */
    public static void c(MathFieldInternal editor, String text) {
        editor.type(text);
        editor.a(false);
    }

    /** Replaces the content with text. */
    public static void a(MathFieldInternal editor, String text) {
        editor.setText(text);
    }
}
