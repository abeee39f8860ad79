/*
 * When a RangeInputDialog is shown, attaches a ScrollSeparatorListener to that dialog's scroll
 * view so that each later layout change updates the separator visibility.
 */
package com.meltevia.android.gui.formula;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
	
	final RangeInputDialog dialog;
	
	DialogShowListener (final RangeInputDialog inputDialog) {
		
		dialog = inputDialog;

	}
	
	@Override
	public final void onShow(final DialogInterface dialogInterface) {
		
		dialog.scrollView.addOnLayoutChangeListener(new ScrollSeparatorListener(this));

	}
	
}
