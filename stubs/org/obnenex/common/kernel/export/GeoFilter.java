// Stand-in for the maker's kernel: a filter over construction elements (kernel.export.GeoFilter).
package org.obnenex.common.kernel.export;

import org.obnenex.common.kernel.geos.GeoElement;

public interface GeoFilter {

    /** Filter that accepts every element. */
    GeoFilter ALL = new GeoFilter() {
        @Override
        public boolean check(GeoElement geo) {
            return true;
        }
    };

    boolean check(GeoElement geo);
}
