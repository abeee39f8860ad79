/*
 * Builds an object array from both stored appSettings objects when both are set, and an empty
 * array otherwise. It wraps the input as -( ... ) when the toggle is checked, passes it to a new
 * processor with an ExpressionCallback, and then dismisses the dialog.
 */
package com.meltevia.android.gui.formula;

import com.meltevia.android.uilibrary.input.EnterKeyListener;

/**
 * Formula input dialog whose entered expression can be negated.
 */
public class NegatableInputDialog extends GeoInputDialog {
	
	@Override
	public final void onEnterKeyPressed(final EnterKeyListener.EnterEvent event) {
		final org.obnenex.common.kernel.m.x[] newGeos;
		if (appSettings.first != null && appSettings.second != null) {
			newGeos = new org.obnenex.common.kernel.m.x[] { appSettings.first, appSettings.second };
		} else {
			newGeos = new org.obnenex.common.kernel.m.x[] { };
		}
		String inputString = event.formula;
		final org.obnenex.common.kernel.aa kernel = app.T;
		final org.obnenex.common.h.a.a.a_2 processor = new org.obnenex.common.h.a.a.a_2(kernel.h());
		final org.obnenex.common.main.a.a_2 settings = app.S();
		final ExpressionCallback callback = new ExpressionCallback(this, kernel, newGeos, processor);
		if (toggle.isChecked()) {
			// Example: the input x+1 with the toggle checked becomes -(x+1); the parentheses keep
			// the sign over the whole expression.
			inputString = "-(" + inputString + ")";
		}
		processor.a(inputString, settings, callback);
		dismiss();
	}
	
}
