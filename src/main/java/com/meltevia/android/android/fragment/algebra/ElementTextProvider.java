/*
 * Interface for anything that yields a string for a given GeoElement.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

public interface ElementTextProvider {

    String getText(GeoElement aElement);

}
