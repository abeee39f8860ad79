// Stand-in for the maker's kernel: the graphics view's controller (EuclidianController). It keeps
// the selection of the view it belongs to.
package org.obnenex.common.euclidian;

import java.util.ArrayList;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoLine;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.main.App;
import org.obnenex.common.main.ToolDialogs;

public class EuclidianController {

    /** Tools that make their object at once (modes, named in r). */
    public static final int MODE_POINT = 1;
    public static final int MODE_JOIN = 2;
    public static final int MODE_PARALLEL = 3;
    public static final int MODE_ORTHOGONAL = 4;
    /** Tools that ask for a value through the app's dialog manager (modes, named in r). */
    public static final int MODE_RELATION = 16;
    public static final int MODE_ROTATE_BY_ANGLE = 18;
    public static final int MODE_DILATE_FROM_POINT = 22;
    public static final int MODE_REGULAR_POLYGON = 30;
    public static final int MODE_SEGMENT_FIXED = 31;
    public static final int MODE_CIRCLE_POINT_RADIUS = 32;

    private final EuclidianView view;
    /** What the current tool picked so far. */
    private final ArrayList<GeoElement> picked = new ArrayList<>();

    public EuclidianController(EuclidianView view) {
        this.view = view;
    }

    /** Selects exactly these elements. */
    public void a(GeoElement[] geos) {
        view.clearSelection();
        if (geos != null) {
            for (GeoElement geo : geos) {
                if (geo != null) {
                    view.addToSelection(geo);
                }
            }
        }
    }

    /**
     * Turns an element (a point) by the number, in degrees, around the centre; the new point
     * depends on all three. Empty for other elements.
     */
    public GeoElement[] a(GeoElement geo, org.obnenex.common.kernel.geos.bf angle,
            org.obnenex.common.kernel.m.x centre) {
        if (!(geo instanceof org.obnenex.common.kernel.geos.GeoPoint) || !(angle instanceof GeoElement)
                || !(centre instanceof GeoElement)) {
            return new GeoElement[0];
        }
        org.obnenex.common.kernel.Kernel k = geo.getKernel();
        try {
            String c = ((GeoElement) centre).getLabelSimple();
            String p = geo.getLabelSimple();
            // a tool dialog's number has no label: its value is used
            String a = ((GeoElement) angle).getLabelSimple() != null ? ((GeoElement) angle).getLabelSimple()
                    : String.valueOf(angle.getDouble());
            if (c == null || p == null) {
                return new GeoElement[0];
            }
            String t = "(" + a + ") * pi / 180";
            String def = "(x(" + c + ") + (x(" + p + ") - x(" + c + ")) cos(" + t + ") - (y(" + p + ") - y(" + c
                    + ")) sin(" + t + "), y(" + c + ") + (x(" + p + ") - x(" + c + ")) sin(" + t + ") + (y(" + p
                    + ") - y(" + c + ")) cos(" + t + "))";
            return k.getAlgebraProcessor().processAlgebraCommand(def, false);
        } catch (org.obnenex.common.kernel.InputError e) {
            return new GeoElement[0];
        }
    }

    /** Whether a tool's number is taken negatively: clockwise (checked) turns are. */
    public boolean a(boolean clockwise, org.obnenex.common.main.i.e selection) {
        return clockwise;
    }

    /** Switches bold text on or off for the selected elements' labels (on when one is not bold). */
    public void t() {
        toggleFontStyle(1);
    }

    /** Switches italic text on or off for the selected elements' labels. */
    public void u() {
        toggleFontStyle(2);
    }

    private void toggleFontStyle(int bit) {
        boolean on = false;
        for (GeoElement geo : view.getSelection()) {
            on |= (geo.getFontStyle() & bit) == 0;
        }
        for (GeoElement geo : view.getSelection()) {
            geo.setFontStyle(on ? geo.getFontStyle() | bit : geo.getFontStyle() & ~bit);
        }
        view.repaint();
    }

    /** Ends the current interaction: clears the selection. */
    public void f() {
        view.clearSelection();
    }

    /** A new tool starts with no picks. */
    void modeChanged() {
        picked.clear();
    }

    // ------------------------------------------------------------------ tools

    /**
     * The current tool is used at the screen point: it picks the element there that it takes, or
     * else a new point there when it wants a point. Once it has all it needs, it makes its object,
     * or asks the app's dialog manager for its value. Returns whether the tool used the tap.
     */
    public boolean toolClick(double px, double py) {
        App app = view.getApplication();
        int mode = app.getMode();
        int needed = picksNeeded(mode);
        if (needed == 0) {
            picked.clear();
            return false;
        }
        // Parallel and Orthogonal take a point and a line, in either order
        boolean lineTool = mode == MODE_PARALLEL || mode == MODE_ORTHOGONAL;
        GeoElement first = picked.isEmpty() ? null : picked.get(0);
        boolean wantsLine = lineTool && !(first instanceof GeoLine);
        boolean wantsPoint = mode != MODE_RELATION && !(lineTool && first instanceof GeoPoint);
        GeoElement hit = view.getHit(px, py);
        if (mode != MODE_RELATION
                && !(wantsPoint && hit instanceof GeoPoint || wantsLine && hit instanceof GeoLine)) {
            // on empty graphics, or on a graph or line that the tool does not take, a new point
            Kernel kernel = app.T;
            hit = wantsPoint
                    ? kernel.addElement(new GeoPoint(kernel, view.toRealX(px), view.toRealY(py)), null) : null;
        }
        if (hit == null || picked.contains(hit)) {
            return false;
        }
        picked.add(hit);
        view.addToSelection(hit);
        if (picked.size() < needed) {
            return true;
        }
        GeoElement[] geos = picked.toArray(new GeoElement[0]);
        picked.clear();
        view.clearSelection();
        if (mode <= MODE_ORTHOGONAL) {
            if (mode != MODE_POINT) {
                app.T.addElement(line(app.T, mode, geos), null);
            }
            app.e(true);
            return true;
        }
        ToolDialogs dialogs = app.getDialogManager();
        if (dialogs != null) {
            askValue(app, dialogs, mode, geos);
        }
        return true;
    }

    private static int picksNeeded(int mode) {
        switch (mode) {
        case MODE_POINT:
        case MODE_SEGMENT_FIXED:
        case MODE_CIRCLE_POINT_RADIUS:
            return 1;
        case MODE_JOIN:
        case MODE_PARALLEL:
        case MODE_ORTHOGONAL:
        case MODE_REGULAR_POLYGON:
        case MODE_ROTATE_BY_ANGLE:
        case MODE_DILATE_FROM_POINT:
        case MODE_RELATION:
            return 2;
        default:
            return 0;
        }
    }

    /** The line through two points (Join), or through a point, parallel or orthogonal to a line. */
    private static GeoLine line(Kernel kernel, int mode, GeoElement[] geos) {
        GeoPoint p = (GeoPoint) (geos[0] instanceof GeoPoint ? geos[0] : geos[1]);
        double[] q = (geos[0] == p ? geos[1] : geos[0]).evaluate(Double.NaN);
        double a = mode == MODE_JOIN ? p.getY() - q[1] : mode == MODE_PARALLEL ? q[0] : q[1];
        double b = mode == MODE_JOIN ? q[0] - p.getX() : mode == MODE_PARALLEL ? q[1] : -q[0];
        return new GeoLine(kernel, a, b, a * p.getX() + b * p.getY());
    }

    private void askValue(final App app, ToolDialogs dialogs, int mode, final GeoElement[] geos) {
        GeoPoint first = geos[0] instanceof GeoPoint ? (GeoPoint) geos[0] : null;
        switch (mode) {
        case MODE_REGULAR_POLYGON:
            dialogs.showNumberInputDialogRegularPolygon(view, first, (GeoPoint) geos[1]);
            break;
        case MODE_SEGMENT_FIXED:
            dialogs.showNumberInputDialogSegmentFixed(view, first);
            break;
        case MODE_CIRCLE_POINT_RADIUS:
            dialogs.showNumberInputDialogCirclePointRadius("CircleWithCenterAndRadius", view,
                    new org.obnenex.common.main.i.h(first));
            break;
        case MODE_ROTATE_BY_ANGLE:
            // the centre, picked second, comes first
            GeoElement[] elements = {geos[1], geos[0]};
            dialogs.showNumberInputDialogRotate("RotateAroundPoint", view, elements,
                    new org.obnenex.common.main.i.e(new org.obnenex.common.kernel.m.x[] {(GeoPoint) geos[1]},
                            elements, view));
            break;
        case MODE_DILATE_FROM_POINT:
            dialogs.showNumberInputDialog("DilateFromPoint", new org.obnenex.common.p.b_2<bf>() {
                @Override
                public void a(bf factor) {
                    dilate(app, geos[0], geos[1], factor);
                }
            });
            break;
        case MODE_RELATION:
            dialogs.showRelation("Relation", new String[] {relation(geos[0], geos[1])});
            break;
        default:
            break;
        }
    }

    /** The point stretched away from the centre by the factor; the new point depends on all three. */
    static void dilate(App app, GeoElement point, GeoElement centre, bf factor) {
        String f = factor instanceof GeoElement && ((GeoElement) factor).getLabelSimple() != null
                ? ((GeoElement) factor).getLabelSimple() : String.valueOf(factor.getDouble());
        String c = centre.getLabelSimple();
        String p = point.getLabelSimple();
        try {
            app.T.getAlgebraProcessor().processAlgebraCommand("(x(" + c + ") + (" + f + ") (x(" + p + ") - x(" + c
                    + ")), y(" + c + ") + (" + f + ") (y(" + p + ") - y(" + c + ")))", false);
            app.e(true);
        } catch (org.obnenex.common.kernel.InputError e) {
            app.S().a(e.getMessage());
        }
    }

    /** Whether two elements are equal, as a line of the relation dialog. */
    static String relation(GeoElement a, GeoElement b) {
        String va = a.toValueString(org.obnenex.common.kernel.StringTemplate.defaultTemplate);
        String vb = b.toValueString(org.obnenex.common.kernel.StringTemplate.defaultTemplate);
        return "<b>" + a.getLabelSimple() + "</b> and <b>" + b.getLabelSimple() + "</b> are "
                + (va.equals(vb) ? "equal" : "not equal");
    }
}
