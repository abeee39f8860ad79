/*
 * Formula dialog whose enter handler dismisses at once on empty input. Otherwise it saves kernel
 * setting o and forces it to true, and may wrap the input as -( ... ) depending on view.h().a with
 * the toggle state and selection. It then passes the result to kernel.h().a with a callback that
 * holds the saved value, the original text and the stored objects.
 */
package com.meltevia.android.gui.formula;

import com.meltevia.android.uilibrary.input.EnterKeyListener;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bo;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.main.App;

public class SimpleInputDialog extends GeoInputDialog {
	
	public org.obnenex.common.main.i.e selection;
	
	@Override
	public final void onEnterKeyPressed(final EnterKeyListener.EnterEvent event) {

		final String inputString = event.formula;
		// Only empty text returns early; a null formula continues to the calls below.
		if ("".equals(inputString)) {
			dismiss();
			return;
		}
		final App application = app;
		final boolean checked = toggle.isChecked();
		final bo[] sourceGeos = appSettings.sourceGeos;
		final org.obnenex.common.main.i.e selection = this.selection;
		final GeoElement[] elements = appSettings.selectedGeos;
		final org.obnenex.common.euclidian.s view = appSettings.view;
		final org.obnenex.common.main.a.a_2 settings = application.S();
		final org.obnenex.common.kernel.aa kernel = application.T;
		final k_2 kernelSettings = kernel.r();
		final boolean previous = kernelSettings.o;
		kernelSettings.o = true;
		final String toAdd;
		// Example: the input 2x becomes -(2x) when this check returns true.
		if (view.h().a(checked, selection)) {
			toAdd = "-(" + inputString + ")";
		} else {
			toAdd = inputString;
		}
		// The callback receives the unwrapped inputString, while toAdd is the text that is
		// actually submitted.
		final org.obnenex.common.main.j callback = new org.obnenex.common.main.j(kernelSettings, previous, inputString, sourceGeos, selection, view, application, kernel, elements, settings);
		kernel.h().a(toAdd, false, settings, true, callback);
		dismiss();

	}
	
}
