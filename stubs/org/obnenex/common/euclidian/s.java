// Stand-in for the maker's kernel: a graphics view as the tool dialogs see it
// (org.obnenex.common.euclidian.s). EuclidianView implements it.
package org.obnenex.common.euclidian;

import java.util.ArrayList;

import org.obnenex.common.kernel.geos.GeoElement;

public interface s {

    /** The view's controller. */
    EuclidianController h();

    /** Selects these elements. */
    void c(ArrayList<GeoElement> geos);
}
