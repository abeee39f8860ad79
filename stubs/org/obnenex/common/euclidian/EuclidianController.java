// Stand-in for the maker's kernel: the graphics view's controller (EuclidianController). It keeps
// the selection of the view it belongs to.
package org.obnenex.common.euclidian;

import org.obnenex.common.kernel.geos.GeoElement;

public class EuclidianController {

    private final EuclidianView view;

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
            String a = ((GeoElement) angle).getLabelSimple();
            if (c == null || p == null || a == null) {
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
}
