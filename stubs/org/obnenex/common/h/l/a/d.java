// Stand-in for the maker's kernel: helpers for algebra view rows (org.obnenex.common.h.l.a.d).
package org.obnenex.common.h.l.a;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.m.s;
import org.obnenex.common.main.App;

public final class d {

    private d() {
    }

    /** Whether the rows are grouped (sorted by object type). */
    public static boolean b(GeoElement geo) {
        return geo != null && geo.getKernel().getAlgebraSortMode() == Kernel.SORT_BY_TYPE;
    }

    /** Whether the element is a text shown in quotes (the stand-in has no texts). */
    public static boolean a(s geo) {
        return false;
    }

    /** Starts editing the element: highlights it in the views. */
    public static void a(s geo, App app) {
        if (geo != null) {
            app.T.notifyHighlight(geo);
        }
    }
}
