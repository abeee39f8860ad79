/*
 * On enter, saves kernel setting o and forces it to true. It then sends the formula text to a new
 * processor with a SegmentCallback that restores the saved value, and dismisses the dialog.
 */
package com.meltevia.android.gui.formula;

import com.meltevia.android.uilibrary.input.EnterKeyListener;

import org.obnenex.common.kernel.k_2;

final class SegmentEnterListener implements EnterKeyListener {
	
	final SegmentDialogBase dialog;
	
	SegmentEnterListener(final SegmentDialogBase segmentDialog) {
		
		dialog = segmentDialog;

	}
	
	@Override
	public final void onEnterKeyPressed(final EnterKeyListener.EnterEvent event) {
		
		final org.obnenex.common.kernel.aa kernel = dialog.app.T;
		final k_2 kernelSettings = kernel.r();
		final boolean previous = kernelSettings.o;

		kernelSettings.o = true;

		final org.obnenex.common.h.a.a.a_2 processor = new org.obnenex.common.h.a.a.a_2(kernel.h());

		// The same processor instance is given to the callback, which reads its field b for the
		// length. A null formula throws at toString.
		processor.a(event.formula.toString(), dialog.app.S(), new SegmentCallback(this, kernelSettings, previous, processor));

		dialog.dismiss();

	}
	
}
