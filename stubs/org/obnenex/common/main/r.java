// Stand-in for the maker's kernel: kinds of help page (org.obnenex.common.main.r with enum a_2).
package org.obnenex.common.main;

public final class r {

    private r() {
    }

    /** Kinds of help page. */
    public enum a_2 {
        TOOL, COMMAND, GENERIC
    }
}
