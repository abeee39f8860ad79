package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Posted when an element's style changes off the main thread; runs the superclass refresh on the
 * main thread.
 */
final class UpdateElementStyleRunnable implements Runnable {
    private final AlgebraMainFragment fragment;
    private final GeoElement geoElement;
    /**
     * The update mode is stored as given and passed on unchanged when the task runs on the main
     * thread.
     */
    private final org.obnenex.common.kernel.geos.m updateMode;

    UpdateElementStyleRunnable(AlgebraMainFragment fragment, GeoElement geoElement,
            org.obnenex.common.kernel.geos.m updateMode) {
        this.fragment = fragment;
        this.geoElement = geoElement;
        this.updateMode = updateMode;
    }

    /**
     * Runs on the main thread with the element and mode captured at posting time.
     */
    public final void run() {
        AlgebraMainFragment.callSuperUpdateElementStyle(fragment, geoElement, updateMode);
    }
}
