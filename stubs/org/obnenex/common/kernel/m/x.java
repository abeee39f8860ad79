// Stand-in for the maker's kernel: a point (org.obnenex.common.kernel.m.x, GeoPointND).
package org.obnenex.common.kernel.m;

public interface x extends s {

    double getX();

    double getY();
}
