// Stand-in for the maker's kernel: feature flags (org.obnenex.common.main.n, Feature), asked
// through App.a(n).
package org.obnenex.common.main;

public enum n {
    G3D_AV_UPDATES_RELEVANT_GEOS_AND_PROPERTIES, MOB_PROPERTY_SORT_BY
}
