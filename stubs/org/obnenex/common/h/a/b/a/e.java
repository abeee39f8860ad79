// Stand-in for the maker's kernel: the style bar's model (org.obnenex.common.h.a.b.a.e): the
// selected elements (d_3, the last one in c_3) and their line style, thickness, point style and
// size, opacity, label and equation form.
package org.obnenex.common.h.a.b.a;

import java.util.ArrayList;
import java.util.List;

import org.obnenex.common.kernel.geos.GeoElement;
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

    /** The slope-size setting of the selection. */
    public org.obnenex.common.n.a.d.a_2 v() {
        return new org.obnenex.common.n.a.d.a_2();
    }
}
