// Stand-in for the maker's kernel: the default colour palette (org.obnenex.common.main.q).
// White (g.a) comes first and is shown as an outline in the colour that follows it.
package org.obnenex.common.main;

import org.obnenex.common.a.g;

public final class q {

    private q() {
    }

    /** The palette. */
    public static g[] b() {
        int[] argb = {0xFF000000, 0xFF616161, 0xFF9E9E9E, 0xFFD32F2F, 0xFFF57C00, 0xFFFBC02D, 0xFF388E3C,
            0xFF00897B, 0xFF1565C0, 0xFF6A1B9A, 0xFFD81B60, 0xFF795548};
        g[] colors = new g[argb.length + 1];
        colors[0] = g.a;
        for (int k = 0; k < argb.length; k++) {
            colors[k + 1] = new g(argb[k]);
        }
        return colors;
    }
}
