/*
 * Menu listener bound to one element and the controller.
 */
package com.meltevia.android.android.fragment.algebra;

import com.meltevia.android.android.fragment.algebra.menu.MenuActionListener;
import com.meltevia.android.android.fragment.algebra.actions.ActionBase;
import com.meltevia.android.android.fragment.algebra.actions.ElementAction;

import org.obnenex.common.kernel.geos.GeoElement;

final class ElementVisitor implements MenuActionListener {
	final AlgebraControllerA controller;
	final GeoElement element;

	ElementVisitor(AlgebraControllerA controller, GeoElement element) {
		this.controller = controller;
		this.element = element;
	}

	/**
	 * Each selected action is cast to ElementAction, so any other ActionBase type throws
	 * ClassCastException, and it then runs against the stored controller and element.
	 */
	@Override
	public final void onItemSelected(ActionBase action) {
		((ElementAction) action).execute(controller, element);
	}
}
