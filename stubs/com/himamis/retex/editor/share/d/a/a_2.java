// Stand-in for the maker's formula editor: the parser's error for text that is not a formula.
package com.himamis.retex.editor.share.d.a;

public class a_2 extends Exception {

    private static final long serialVersionUID = 1L;

    public a_2(String message) {
        super(message);
    }
}
