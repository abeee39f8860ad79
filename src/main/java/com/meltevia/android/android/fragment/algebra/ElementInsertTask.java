/*
 * Runnable that captures a fragment, an element and a selected flag, all fixed at construction,
 * and on run passes the element and flag to the fragment's refreshElement.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class ElementInsertTask implements Runnable {

    final AlgebraFragment handler;

    final GeoElement element;

    final boolean selected;

    ElementInsertTask(final AlgebraFragment handler, final GeoElement element, final boolean selected) {

        this.handler = handler;
        this.element = element;
        this.selected = selected;

    }

    @Override
    public final void run() {
        handler.refreshElement(element, selected);
    }

}
