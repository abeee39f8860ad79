package com.meltevia.android.main;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bo;

/**
 * What the current tool has picked in the graphics, for the input dialog that the tool opens
 * next: the view it was used in, the points and the object it picked, and the selected elements.
 * The tool fills it before opening the dialog; empty fields mean nothing of that kind was picked.
 */
public final class AppSettings {

    /** The graphics view the tool was used in. */
    public org.obnenex.common.euclidian.s view;
    /** The first point picked, e.g. the start of a segment of given length. */
    public org.obnenex.common.kernel.m.x first;
    /** The second point picked, e.g. the rotation centre. */
    public org.obnenex.common.kernel.m.x second;
    /** A further object picked, e.g. the circle's centre or the line to mirror at. */
    public org.obnenex.common.kernel.m.o extra;
    /** The objects the tool works on. */
    public bo[] sourceGeos;
    /** The elements selected when the tool was used. */
    public GeoElement[] selectedGeos;

    /**
     * Forgets what was picked, once the dialog used it.
     */
    public void clear() {
        // Every field is reset, so a dialog never sees what an earlier tool picked. A tool that
        // sets only some fields leaves the others null.
        view = null;
        first = null;
        second = null;
        extra = null;
        sourceGeos = null;
        selectedGeos = null;
    }
}
