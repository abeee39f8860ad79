/*
 * Handles the result of processing a formula typed into an input field for an element.
 */
package com.meltevia.android.android.fragment.algebra;

import com.meltevia.android.gui.input.AlgebraInputField;

import org.obnenex.common.kernel.geos.GeoElement;

final class FormulaResultListener implements org.obnenex.common.p.b_2 {
	final AlgebraControllerA controller;
	final AlgebraInputField input;
	final GeoElement element;
	final org.obnenex.common.h.l.a.m callback;
	final org.obnenex.common.p.ao.a_2 resultHolder;

	FormulaResultListener(AlgebraControllerA controller,
						  AlgebraInputField input, GeoElement element, org.obnenex.common.h.l.a.m callback,
						  org.obnenex.common.p.ao.a_2 resultHolder) {
		this.controller = controller;
		this.input = input;
		this.element = element;
		this.callback = callback;
		this.resultHolder = resultHolder;
	}

	@Override
	public final void a(Object obj) {
		org.obnenex.common.kernel.m.s result = (org.obnenex.common.kernel.m.s) obj;
		// A null result clears the processing flag and lets the input be processed again.
		if (result == null) {
			controller.processing = false;
			input.setCanBeProcessed(true);
		} else if (result.b(element)) {
			controller.onProcessed();
			// Only with a callback is the result forwarded, the suggestion cleared and the
			// holder's a flag set; onElementChanged runs whenever the b check passes.
			if (this.callback != null) {
				this.callback.b(result);
				input.setSuggestion(null);
				this.resultHolder.a = true;
			}
			controller.onElementChanged(element);
		}
	}
}
