// Stand-in for the maker's kernel: the style bar's model (org.obnenex.common.h.a.b.a.e): the
// selected elements (d_3, the last one in c_3) and their line style, thickness, point style and
// size, opacity, label and equation form.
package org.obnenex.common.h.a.b.a;

import java.util.ArrayList;
import java.util.List;

import org.obnenex.common.a.g;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.obnenex.common.main.App;

public class e {

    /** The app. */
    protected App b;
    /** The element whose values are shown. */
    public GeoElement c_3;
    /** The selected elements. */
    public List<GeoElement> d_3 = new ArrayList<>();
    private float opacity = 0.25f;

    /** Binds the model to the app. */
    public void a(App app) {
        this.b = app;
    }

    /** Fills the list with the selected elements. */
    public void a(App app, List<GeoElement> selection, List<GeoElement> out) {
        this.b = app;
        out.clear();
        if (selection != null) {
            out.addAll(selection);
        }
    }

    /** Reads the selection again. */
    public void a() {
        if (b != null) {
            a(b, b.getSelectionManager().getSelectedGeos(), d_3);
            c_3 = d_3.isEmpty() ? null : d_3.get(d_3.size() - 1);
        }
    }

    private void changed() {
        if (b != null) {
            b.T.storeUndoInfo();
        }
    }

    /** Sets the opacity (0..1) of fills. */
    public void a(float alpha) {
        opacity = Math.max(0, Math.min(1, alpha));
        changed();
    }

    /** Shows or hides the labels. */
    public void b(boolean show) {
        for (GeoElement geo : d_3) {
            geo.setLabelVisible(show);
        }
    }

    /** Shows the labels with this label mode. */
    public void c(int mode) {
        for (GeoElement geo : d_3) {
            geo.setLabelVisible(true);
            geo.setLabelMode(mode);
        }
    }

    /** Sets the line type. */
    public void d(int lineType) {
        for (GeoElement geo : d_3) {
            geo.setLineType(lineType);
        }
    }

    /** Line type of the shown element. */
    public int e() {
        return c_3 == null ? GeoElement.LINE_FULL : c_3.getLineType();
    }

    /** Sets the point style. */
    public void e(int style) {
        for (GeoElement geo : d_3) {
            geo.setPointStyle(style);
        }
    }

    /** Point style of the shown element. */
    public int f() {
        return c_3 == null ? 0 : c_3.getPointStyle();
    }

    /** Line thickness of the shown element. */
    public int g() {
        return c_3 == null ? 5 : c_3.getLineThickness();
    }

    /** Sets the point size. */
    public void g(int size) {
        for (GeoElement geo : d_3) {
            geo.setPointSize(size);
        }
    }

    /** Point size of the shown element. */
    public int h() {
        return c_3 == null ? 5 : c_3.getPointSize();
    }

    /** Sets the line thickness. */
    public void h(int thickness) {
        for (GeoElement geo : d_3) {
            geo.setLineThickness(thickness);
        }
    }

    /** Smallest thickness and size. */
    public int i() {
        return 1;
    }

    /** Translation key of an equation form. */
    public static String i(int form) {
        switch (form) {
        case 0:
            return "ImplicitLineEquation";
        case 1:
            return "ExplicitLineEquation";
        case 2:
            return "ParametricForm";
        default:
            return "InputForm";
        }
    }

    /** Equation form of the shown element (-1: none has one). */
    public int u() {
        return -1;
    }

    // The style bar's questions about the selection, and the changes it makes.

    /** Whether a selected element is a point. */
    public boolean hasPointStyle() {
        for (GeoElement geo : d_3) {
            if (geo instanceof GeoPoint) {
                return true;
            }
        }
        return false;
    }

    /** Whether the point style can be chosen: the shown element is a point. */
    public boolean isPointStyleEnabled() {
        return c_3 instanceof GeoPoint;
    }

    /** Point style of the shown element. */
    public int getPointStyle() {
        return f();
    }

    /** Whether a selected element is drawn with a line (a function). */
    public boolean hasLineStyle() {
        for (GeoElement geo : d_3) {
            if (hasLine(geo)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the shown element has no line, so its line style is not offered first. */
    public boolean isLineStyleHidden() {
        return !hasLine(c_3);
    }

    /** Whether the line style button is needed for the selection. */
    public boolean needsLineStyle() {
        return hasLineStyle();
    }

    /** Line type of the shown element. */
    public int getLineStyle() {
        return e();
    }

    private static boolean hasLine(GeoElement geo) {
        return geo != null && !(geo instanceof GeoPoint) && geo.bU();
    }

    /** Whether the selection can be locked. */
    public boolean hasLockOption() {
        return !d_3.isEmpty();
    }

    /** Whether every selected element is locked. */
    public boolean isLocked() {
        for (GeoElement geo : d_3) {
            if (!geo.isLocked()) {
                return false;
            }
        }
        return !d_3.isEmpty();
    }

    /** Locks or unlocks the selected elements. */
    public void setLocked(boolean locked) {
        for (GeoElement geo : d_3) {
            geo.setLocked(locked);
        }
        changed();
    }

    /** Deletes the selected elements from the construction. */
    public void resetStyles() {
        if (b == null) {
            return;
        }
        for (GeoElement geo : new ArrayList<>(d_3)) {
            b.T.delete(geo);
        }
        b.getSelectionManager().setSelectedGeo(null);
        d_3.clear();
        c_3 = null;
    }

    /** Colour of the shown element. */
    public g getColor() {
        return c_3 == null ? null : c_3.getObjectColor();
    }

    /** Sets the colour of the selected elements. */
    public void setColor(g color) {
        for (GeoElement geo : d_3) {
            geo.setObjColor(color);
        }
        changed();
    }

    /** The slope-size setting of the selection. */
    public org.obnenex.common.n.a.d.a_2 v() {
        return new org.obnenex.common.n.a.d.a_2();
    }
}
