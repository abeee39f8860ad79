// Stand-in for the maker's kernel: the elements a tool dialog works on (org.obnenex.common.main.i.e):
// the points and elements the tool picked and the graphics view it was used in.
package org.obnenex.common.main.i;

import org.obnenex.common.kernel.geos.GeoElement;

public class e {

    /** The points picked, e.g. the centre first. */
    public org.obnenex.common.kernel.m.x[] points;
    /** The elements picked. */
    public GeoElement[] geos;
    /** The graphics view the tool was used in. */
    public org.obnenex.common.euclidian.s view;

    public e(org.obnenex.common.kernel.m.x[] points, GeoElement[] geos, org.obnenex.common.euclidian.s view) {
        this.points = points;
        this.geos = geos;
        this.view = view;
    }
}
