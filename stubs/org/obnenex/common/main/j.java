// Stand-in for the maker's kernel: result callback of a tool dialog applied to selected elements
// (org.obnenex.common.main.j): with a number, the selected points are turned by it (in degrees)
// around the first selected point, through the view's controller.
package org.obnenex.common.main;

import org.obnenex.common.euclidian.s;
import org.obnenex.common.kernel.aa;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.geos.bo;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.kernel.m.x;

public class j extends ToolInputCallback {

    private final s view;
    private final GeoElement[] elements;

    public j(k_2 construction, boolean previousFlag, String input, bo[] sources, org.obnenex.common.main.i.e selection,
            s view, App app, aa kernel, GeoElement[] elements, org.obnenex.common.main.a.a_2 handler) {
        super(construction, previousFlag, handler, app);
        this.view = view;
        this.elements = elements;
    }

    @Override
    protected void done(bf number) {
        if (number == null || elements == null || elements.length < 2 || !(elements[0] instanceof x)) {
            return;
        }
        for (int k = 1; k < elements.length; k++) {
            view.h().a(elements[k], number, (x) elements[0]);
        }
        app.e(true);
    }
}
