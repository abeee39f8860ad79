/*
 * Handles the enter key in a formula dialog. A non-empty formula goes to kernel.h().a together
 * with a handler that holds kernel setting o's earlier value, the settings object and the view and
 * objects stored in appSettings. A null or empty formula instead calls the no-op callback with
 * false. On both paths the dialog is dismissed afterwards.
 */
package com.meltevia.android.gui.formula;

import com.meltevia.android.uilibrary.input.EnterKeyListener;

import org.obnenex.common.kernel.k_2;
import org.obnenex.common.main.App;

final class FormulaEnterListener implements EnterKeyListener {
	
	final FormulaDialogBase dialog;
	
	FormulaEnterListener(final FormulaDialogBase formulaDialog) {

		dialog = formulaDialog;
	}
	
	@Override
	public final void onEnterKeyPressed(final EnterKeyListener.EnterEvent event) {
		
		final App app = dialog.app;

		final org.obnenex.common.euclidian.s view = dialog.appSettings.view;
		final String formula = event.formula;

		final org.obnenex.common.kernel.m.x first = dialog.appSettings.first;
		final org.obnenex.common.kernel.m.x second = dialog.appSettings.second;
		final org.obnenex.common.kernel.m.o extra = dialog.appSettings.extra;

		final org.obnenex.common.main.a.a_2 settings = dialog.app.S();
		
		final org.obnenex.common.p.b_2<Boolean> callback = new NoOpCallback(this);

		if (formula != null && !"".equals(formula)) {

			final org.obnenex.common.kernel.aa kernel = app.T;
			final k_2 kernelSettings = kernel.r();
			// The earlier value is captured before o is forced to true, and then handed to the
			// handler along with the kernel settings object.
			final boolean previousValue = kernelSettings.o;

			kernelSettings.o = true;

			final org.obnenex.common.main.k handler = new org.obnenex.common.main.k(kernelSettings, previousValue, settings, app, callback, view, first, second, extra);

			kernel.h().a(formula, false, settings, true, handler);

		} else {

			callback.a(false);

		}

		// Runs on both branches, directly after the call is made.
		dialog.dismiss();

	}
	
}
