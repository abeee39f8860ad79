/*
 * Idle callback that saves an element's current formula text.
 */
package com.meltevia.android.android.fragment.algebra;

import com.meltevia.android.gui.input.AlgebraInputField;

import org.obnenex.common.kernel.geos.GeoElement;

final class FormulaUpdateCallback implements AlgebraFragment.Callback {
	final AlgebraAdapter adapter;
	final AlgebraFragment fragment;
	final GeoElement element;

	FormulaUpdateCallback(AlgebraAdapter adapter, AlgebraFragment fragment, GeoElement element) {
		this.adapter = adapter;
		this.fragment = fragment;
		this.element = element;
	}

	@Override
	public final void execute() {
		// The row is found from the element's index in the adapter; if no input is bound at that
		// position, nothing is stored.
		AlgebraInputField input = this.fragment.getInputAt(adapter.indexOfElement(element));
		if (input != null) {
			adapter.controller.storeFormula(input.getSerializedFormula(), element);
		}
	}
}
