/*
 * Click handler that closes the RadioInputDialog given at construction whenever its view is
 * clicked.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class RadioCancelListener implements android.view.View.OnClickListener {
	
	final RadioInputDialog dialog;
	
	RadioCancelListener(final RadioInputDialog radioDialog) {
		
		dialog = radioDialog;

	}
	
	@Override
	public final void onClick(final View view) {
		
		dialog.close();

	}

}
