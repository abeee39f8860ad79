// Stand-in for the maker's kernel: which elements the algebra view lists (org.obnenex.common.h.l.a.a_2).
package org.obnenex.common.h.l.a;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.main.App;

public final class a_2 {

    private a_2() {
    }

    /** Whether the element belongs in the algebra view. */
    public static boolean a(App app, GeoElement geo) {
        return geo != null && geo.isLabelSet() && (geo.isAlgebraVisible() || app.isShowAuxiliaryObjects());
    }
}
