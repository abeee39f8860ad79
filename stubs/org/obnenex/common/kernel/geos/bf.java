// Stand-in for the maker's kernel: an element with a number value
// (org.obnenex.common.kernel.geos.bf, GeoNumberValue). GeoNumeric implements it.
package org.obnenex.common.kernel.geos;

import org.obnenex.common.kernel.m.s;

public interface bf extends s {

    double getDouble();
}
