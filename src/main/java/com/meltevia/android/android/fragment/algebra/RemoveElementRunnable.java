package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Posted from the fragment's list change when called off the main thread; runs the superclass
 * change on the main thread.
 */
final class RemoveElementRunnable implements Runnable {
    private final AlgebraMainFragment fragment;
    private final GeoElement geoElement;

    RemoveElementRunnable(AlgebraMainFragment fragment, GeoElement geoElement) {
        this.fragment = fragment;
        this.geoElement = geoElement;
    }

    /**
     * The element is fixed when the task is posted, so it is the one acted on when the task runs
     * on the main thread.
     */
    public final void run() {
        AlgebraMainFragment.callSuperRemoveElement(fragment, geoElement);
    }
}
