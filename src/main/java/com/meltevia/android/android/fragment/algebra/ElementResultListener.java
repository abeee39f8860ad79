/*
 * Handles a processing result for one element.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class ElementResultListener implements org.obnenex.common.p.b_2 {
	final AlgebraControllerA controller;
	final GeoElement element;

	ElementResultListener(AlgebraControllerA controller, GeoElement element) {
		this.controller = controller;
		this.element = element;
	}

	@Override
	public final void a(Object obj) {
		org.obnenex.common.kernel.m.s result = (org.obnenex.common.kernel.m.s) obj;
		// A null result only clears the controller's processing flag; otherwise onProcessed runs
		// only when the result's b check passes for the stored element.
		if (result == null) {
			controller.processing = false;
			return;
		}
		if (result.b(element)) {
			controller.onProcessed();
		}
	}
}
