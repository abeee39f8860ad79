// Stand-in for the maker's kernel: names of the tool modes (org.obnenex.common.euclidian.r,
// EuclidianConstants): for help pages and for tracking.
package org.obnenex.common.euclidian;

public final class r {

    private static final String[] NAMES = {"Move", "Point", "Join", "Parallel", "Orthogonal", "Intersect",
        "Delete", "Vector", "LineBisector", "AngularBisector", "Circle3", "Circle2", "Locus", "Polygon",
        "Tangent", "Segment", "Relation", "Translate", "Rotate", "Mirror", "Mirror", "Polar", "Dilate",
        "Ellipse", "Hyperbola", "Parabola", "Text", "Slider", "Angle", "Image", "RegularPolygon", "SegmentFixed",
        "CirclePointRadius"};

    private r() {
    }

    /** Name of the tool's help page. */
    public static String a(int mode) {
        return (mode >= 0 && mode < NAMES.length ? NAMES[mode] : "Tool" + mode) + "Tool";
    }

    /** Name of the tool for tracking. */
    public static String b(int mode) {
        return mode >= 0 && mode < NAMES.length ? NAMES[mode].toLowerCase(java.util.Locale.ROOT) : "tool" + mode;
    }
}
