// Stand-in for the maker's formula editor: a sequence node, the root of a formula. In the plain
// editor a formula is one sequence of characters, so every child is a Character.
package com.himamis.retex.editor.share.model;

public class g extends e {

    private static final long serialVersionUID = 1L;

    private final StringBuilder text = new StringBuilder();

    public g() {
    }

    /** Number of children (characters). */
    public int g() {
        return text.length();
    }

    /** Deletes the child at index i; an index outside the sequence changes nothing. */
    public void b(int i) {
        if (i >= 0 && i < text.length()) {
            text.deleteCharAt(i);
        }
    }

    @Override
    public Object c(int i) {
        return text.charAt(i);
    }

    /** Inserts s at index i (the editor's own use). */
    public void insert(int i, String s) {
        text.insert(i, s);
    }

    public String getText() {
        return text.toString();
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
