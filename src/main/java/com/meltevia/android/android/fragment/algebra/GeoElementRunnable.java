/*
 * Deferred focus task that focusElement posts from a background thread; when run, it calls the
 * superclass focusElement on the captured element through callSuperFocusElement.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class GeoElementRunnable implements Runnable {

    private final AlgebraMainFragment fragment;

    private final GeoElement geoElement;

    GeoElementRunnable(AlgebraMainFragment fragment, GeoElement geoElement) {
        this.fragment = fragment;
        this.geoElement = geoElement;
    }

    public final void run() {
        AlgebraMainFragment.callSuperFocusElement(fragment, geoElement);
    }

}
