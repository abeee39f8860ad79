// Stand-in for the maker's kernel: an ARGB colour (org.obnenex.common.a.g, the kernel's GColor).
package org.obnenex.common.a;

public final class g {

    /** White; the colour palettes show it as an outline. */
    public static final g a = new g(0xFFFFFFFF);
    public static final g BLACK = new g(0xFF000000);

    /** The colour as an ARGB int. */
    public final int B;

    public g(int argb) {
        this.B = argb;
    }

    public g(int r, int g, int b) {
        this(0xFF000000 | ((r & 0xFF) << 16) | ((g & 0xFF) << 8) | (b & 0xFF));
    }

    /** Red component of an ARGB int. */
    public static int b(int argb) {
        return (argb >> 16) & 0xFF;
    }

    /** Green component of an ARGB int. */
    public static int c(int argb) {
        return (argb >> 8) & 0xFF;
    }

    /** Blue component of an ARGB int. */
    public static int d(int argb) {
        return argb & 0xFF;
    }

    public int getAlpha() {
        return (B >>> 24) & 0xFF;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g && ((g) o).B == B;
    }

    @Override
    public int hashCode() {
        return B;
    }
}
