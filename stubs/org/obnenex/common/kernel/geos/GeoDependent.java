// Stand-in for the maker's kernel: an element computed from a definition
// (org.obnenex.common.kernel.geos.GeoDependent). In the stand-in every element carries its
// definition itself; this type exists for TrigSimplifier's check and is not instantiated.
package org.obnenex.common.kernel.geos;

import org.obnenex.common.kernel.Kernel;

public abstract class GeoDependent extends GeoElement {

    protected GeoDependent(Kernel kernel) {
        super(kernel);
    }
}
