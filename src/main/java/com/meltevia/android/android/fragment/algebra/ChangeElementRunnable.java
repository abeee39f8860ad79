package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Posted when an element is refreshed off the main thread; runs the superclass refresh on the
 * main thread.
 */
final class ChangeElementRunnable implements Runnable {
    private final AlgebraMainFragment fragment;
    private final GeoElement geoElement;
    private final boolean rename;

    ChangeElementRunnable(AlgebraMainFragment fragment, GeoElement geoElement, boolean rename) {
        this.fragment = fragment;
        this.geoElement = geoElement;
        this.rename = rename;
    }

    /**
     * A separate class cannot call the fragment's superclass method, so the call goes through the
     * fragment's static helper.
     */
    public final void run() {
        AlgebraMainFragment.callSuperChangeElement(fragment, geoElement, rename);
    }
}
