package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * The text that an object's row shows: its description in the kernel's algebra description mode
 * (value, definition, or definition and value).
 */
public final class AlgebraInputListener implements ElementTextProvider {

    /**
     * bind calls this only for rows whose input has no focus, so a row being edited keeps its
     * typed text.
     */
    @Override
    public String getText(GeoElement aElement) {
        return aElement.getAlgebraDescription();
    }
}
