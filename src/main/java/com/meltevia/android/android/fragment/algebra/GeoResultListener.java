/*
 * Forwards processing results to the controller's element handler.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class GeoResultListener implements org.obnenex.common.p.b_2 {
	final AlgebraControllerA controller;

	GeoResultListener(AlgebraControllerA controller) {
		this.controller = controller;
	}

	@Override
	public final void a(Object obj) {
		org.obnenex.common.kernel.m.s result = (org.obnenex.common.kernel.m.s) obj;
		// Only GeoElement results pass, wrapped in a one-element array; any other result, null
		// included, is ignored.
		if (result instanceof GeoElement) {
			GeoElement geo = (GeoElement) result;
			controller.elementHandler.a(new GeoElement[]{geo});
		}
	}
}
