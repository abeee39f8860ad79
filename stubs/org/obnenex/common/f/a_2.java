// Stand-in for the maker's kernel: the factory of geometry helpers (org.obnenex.common.f.a_2,
// AwtFactory); j() gives the instance, a(x, y, w, h) a rectangle.
package org.obnenex.common.f;

public class a_2 {

    private static final a_2 INSTANCE = new a_2();

    public static a_2 j() {
        return INSTANCE;
    }

    /** Rectangle {x, y, width, height}. */
    public int[] a(int x, int y, int width, int height) {
        return new int[] {x, y, width, height};
    }
}
