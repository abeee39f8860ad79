// Stand-in for the maker's kernel: result callback of a radius dialog (org.obnenex.common.main.l).
// With a number, it builds the circle around the display handler's centre; the stand-in's
// construction has no circles, so the circle is its upper and lower half, two functions of x.
package org.obnenex.common.main;

import org.obnenex.common.euclidian.s;
import org.obnenex.common.kernel.aa;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.p.b_2;

public class l extends ToolInputCallback {

    private final b_2<Boolean> callback;
    private final org.obnenex.common.main.i.h display;

    public l(k_2 construction, boolean previousFlag, org.obnenex.common.main.a.a_2 handler, App app,
            b_2<Boolean> callback, org.obnenex.common.main.i.h display, aa kernel, s view) {
        super(construction, previousFlag, handler, app);
        this.callback = callback;
        this.display = display;
    }

    @Override
    protected void done(bf number) {
        if (number != null) {
            buildCircle(number);
            app.e(true);
        }
        if (callback != null) {
            callback.a(number != null);
        }
    }

    private void buildCircle(bf radius) {
        if (display == null || !(display.centre instanceof GeoElement)) {
            return;
        }
        String c = ((GeoElement) display.centre).getLabelSimple();
        String label = radius instanceof GeoElement ? ((GeoElement) radius).getLabelSimple() : null;
        String r = label != null ? label : String.valueOf(radius.getDouble());
        String root = "sqrt((" + r + ")^2 - (x - x(" + c + "))^2)";
        app.T.getAlgebraProcessor().processAlgebraCommand("y(" + c + ") + " + root, false);
        app.T.getAlgebraProcessor().processAlgebraCommand("y(" + c + ") - " + root, false);
    }
}
