// Stand-in for the maker's kernel: numeric helpers (org.obnenex.common.util.MathUtil).
package org.obnenex.common.util;

public final class MathUtil {

    /** Tolerance used by the kernel's comparisons. */
    public static final double EPSILON = 1E-8;

    private MathUtil() {
    }

    public static boolean isZero(double x) {
        return Math.abs(x) < EPSILON;
    }

    public static boolean isInteger(double x) {
        if (Double.isNaN(x) || Double.isInfinite(x)) {
            return false;
        }
        if (Math.abs(x) > 1E17) {
            return true;
        }
        return isZero(x - Math.round(x));
    }

    public static boolean isEqual(double a, double b) {
        if (a == b) {
            return true;
        }
        return Math.abs(a - b) < EPSILON * Math.max(1, Math.max(Math.abs(a), Math.abs(b)));
    }
}
