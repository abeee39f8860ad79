/*
 * Reacts to edits in a focused input row; changes in an unfocused field are ignored.
 */
package com.meltevia.android.android.fragment.algebra;

import com.meltevia.android.uilibrary.input.GgbInput;

import org.obnenex.common.kernel.geos.GeoElement;

final class InputFocusListener implements GgbInput.InputListener {
	final AlgebraControllerA controller;
	final AlgebraViewHolder holder;

	InputFocusListener(AlgebraControllerA controller, AlgebraViewHolder holder) {
		this.controller = controller;
		this.holder = holder;
	}

	@Override
	public final void onInputChanged(GgbInput input) {
		if (input.hasFocus()) {
			GeoElement draft = (GeoElement) input.getTag();
			String inputStr = input.getSerializedFormula();
			// An input with no tag is a new entry, so its text is previewed when the fragment
			// exists.
			if (draft == null && this.controller.fragment != null) {
				AlgebraControllerA.previewInput(inputStr, holder);
			}
			// The change is reported only when inputType is not 1 and the d check fails for the
			// tag.
			if (this.controller.inputType != 1) {
				if (!org.obnenex.common.h.l.a.d.a(draft)) {
					this.controller.onFormulaChanged(inputStr);
				}
			}
		}
	}
}
