/*
 * Click handler that forwards every click to submitInput on the RadioInputDialog supplied when it
 * was created.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class RadioToggleListener implements android.view.View.OnClickListener {
	
	final RadioInputDialog dialog;
	
	RadioToggleListener(final RadioInputDialog radioDialog) {
		
		dialog = radioDialog;

	}
	
	@Override
	public final void onClick(final View view) {
		
		dialog.submitInput();

	}

}
