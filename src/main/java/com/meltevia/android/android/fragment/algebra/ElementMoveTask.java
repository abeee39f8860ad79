/*
 * Runnable that captures a fragment, an element and an option of type m, all fixed at
 * construction, and on run hands the element and option to the fragment's refreshElementQuietly.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class ElementMoveTask implements Runnable {

    final AlgebraFragment handler;

    final GeoElement element;

    final org.obnenex.common.kernel.geos.m option;

    ElementMoveTask(final AlgebraFragment handler, final GeoElement element, final org.obnenex.common.kernel.geos.m option) {

        this.handler = handler;
        this.element = element;
        this.option = option;

    }

    @Override
    public final void run() {
        handler.refreshElementQuietly(element, option);
    }

}
