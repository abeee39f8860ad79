// Stand-in for the maker's formula editor: its special symbols.
package com.himamis.retex.editor.share.g;

public final class c {

    /** The pi symbol. */
    public static final String b = "\u03c0";

    private c() {
    }
}
