/*
 * Runnable that stores a fragment and an element and, when run, calls updateElement on that
 * fragment with that element.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class ElementUpdateTask implements Runnable {

    final AlgebraFragment handler;

    final GeoElement element;

    ElementUpdateTask(final AlgebraFragment handler, final GeoElement element) {

        this.handler = handler;
        this.element = element;

    }

    @Override
    public final void run() {
        handler.updateElement(element);
    }

}
