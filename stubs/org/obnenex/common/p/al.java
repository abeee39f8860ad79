// Stand-in for the maker's kernel: string helpers (org.obnenex.common.p.al, StringUtil).
package org.obnenex.common.p;

public final class al {

    private al() {
    }

    /** Whether the text is null or only white space. */
    public static boolean r(String text) {
        return text == null || text.trim().isEmpty();
    }
}
