// Stand-in for the maker's kernel: the point capturing modes offered in the graphics settings
// (org.obnenex.common.plugin.a_2): a() their count, a(k) the k-th mode.
package org.obnenex.common.plugin;

public final class a_2 {

    /** Modes: automatic, snap to grid, fixed to grid, off. */
    private static final int[] MODES = {3, 1, 2, 0};

    private a_2() {
    }

    public static Integer a() {
        return MODES.length;
    }

    public static Integer a(int index) {
        return MODES[index];
    }
}
