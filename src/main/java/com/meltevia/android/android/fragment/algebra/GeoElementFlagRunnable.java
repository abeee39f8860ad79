/*
 * Deferred start-editing task that AlgebraMainFragment.startEditingElement posts when called off
 * the main thread. It captures the fragment, the element and two flags at construction, and when
 * run on the UI thread it passes all of them to callSuperStartEditing.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class GeoElementFlagRunnable implements Runnable {

    private final AlgebraMainFragment fragment;

    private final GeoElement geoElement;

    private final boolean initEditor;

    private final boolean openKeyboard;

    GeoElementFlagRunnable(
            AlgebraMainFragment fragment, GeoElement geoElement, boolean initEditor, boolean openKeyboard) {
        this.fragment = fragment;
        this.geoElement = geoElement;
        this.initEditor = initEditor;
        this.openKeyboard = openKeyboard;
    }

    public final void run() {
        AlgebraMainFragment.callSuperStartEditing(fragment, geoElement, initEditor, openKeyboard);
    }

}
