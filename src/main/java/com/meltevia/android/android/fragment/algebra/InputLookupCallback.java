/*
 * Callback that fills a found input field with the stored text after the controller formats it for
 * that field; a null field is skipped.
 */
package com.meltevia.android.android.fragment.algebra;

import com.meltevia.android.gui.input.AlgebraInputField;

final class InputLookupCallback implements EditorFocusListener {
	final AlgebraFragment fragment;
	final String text;

	InputLookupCallback(AlgebraFragment fragment, String text) {
		this.fragment = fragment;
		this.text = text;
	}

	@Override
	public final void onInputFound(AlgebraInputField input) {
		if (input != null) {
			input.setFormula(fragment.getController().formatFormula(this.text, input));
		}
	}
}
