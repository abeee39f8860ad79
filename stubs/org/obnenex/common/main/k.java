// Stand-in for the maker's kernel: result callback of the regular polygon dialog on two points
// (org.obnenex.common.main.k). With a number n of vertices, it builds the further n - 2 vertices of
// the regular polygon whose side goes from the first point to the second (the stand-in's
// construction has no polygons, only the points); it reports whether the input was a number.
package org.obnenex.common.main;

import org.obnenex.common.euclidian.s;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.kernel.m.o;
import org.obnenex.common.kernel.m.x;
import org.obnenex.common.p.b_2;

public class k extends ToolInputCallback {

    private final b_2<Boolean> callback;
    private final s view;
    private final x first;
    private final x second;

    public k(k_2 construction, boolean previousFlag, org.obnenex.common.main.a.a_2 handler, App app,
            b_2<Boolean> callback, s view, x first, x second, o direction) {
        super(construction, previousFlag, handler, app);
        this.callback = callback;
        this.view = view;
        this.first = first;
        this.second = second;
    }

    @Override
    protected void done(bf number) {
        if (number != null) {
            buildVertices(number);
            app.e(true);
        }
        if (callback != null) {
            callback.a(number != null);
        }
    }

    /**
     * Each further vertex is the one before the last turned around the last vertex by the
     * interior angle, clockwise, so the polygon lies to the left of the side from first to second.
     */
    private void buildVertices(bf count) {
        int n = (int) Math.round(count.getDouble());
        if (n < 3 || view == null || !(first instanceof GeoElement) || !(second instanceof GeoElement)) {
            return;
        }
        String label = count instanceof GeoElement ? ((GeoElement) count).getLabelSimple() : null;
        GeoElement angle = app.T.getAlgebraProcessor().processAlgebraCommand(
                "-(180 - 360 / (" + (label != null ? label : String.valueOf(n)) + "))", false)[0];
        // a helper: not listed in the algebra view
        angle.am_2.e = true;
        GeoElement before = (GeoElement) first;
        GeoElement last = (GeoElement) second;
        for (int vertex = 2; vertex < n; vertex++) {
            GeoElement[] next = view.h().a(before, (bf) angle, (x) last);
            if (next.length == 0) {
                return;
            }
            before = last;
            last = next[0];
        }
    }
}
