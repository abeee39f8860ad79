// Stand-in for the maker's kernel: how an element is described in the algebra view
// (org.obnenex.common.kernel.geos.i, DescriptionMode).
package org.obnenex.common.kernel.geos;

public enum i {
    /** "a = 3". */
    VALUE,
    /** "b = a + 1". */
    DEFINITION,
    /** Definition, then the value below it. */
    DEFINITION_VALUE
}
