// Stand-in for the maker's kernel: the common interface of construction elements
// (org.obnenex.common.kernel.m.s, GeoElementND). GeoElement implements it.
package org.obnenex.common.kernel.m;

import org.obnenex.common.kernel.geos.GeoElement;

public interface s {

    /** Whether this element depends, directly or through others, on the given element. */
    boolean b(GeoElement other);
}
