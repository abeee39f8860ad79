// Stand-in for the maker's formula editor: a key press in the editor view.
package com.himamis.retex.editor.share.event;

public class a_2 {

    /** Android key code of the key. */
    public final int keyCode;
    /** Character typed by the key, or 0. */
    public final char unicodeChar;

    public a_2(int keyCode, char unicodeChar) {
        this.keyCode = keyCode;
        this.unicodeChar = unicodeChar;
    }
}
