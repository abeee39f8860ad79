/*
 * Runnable that stores a fragment and an element and, when run, calls removeElement on that
 * fragment for that element.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class ElementRemoveTask implements Runnable {

    final AlgebraFragment handler;

    final GeoElement element;

    ElementRemoveTask(final AlgebraFragment handler, final GeoElement element) {

        this.handler = handler;
        this.element = element;

    }

    @Override
    public final void run() {
        handler.removeElement(element);
    }

}
