/*
 * Click handler that closes the RegularPolygonInputDialog it was built with; the dialog reference
 * is fixed at construction.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class FormulaCancelListener implements android.view.View.OnClickListener {
	
	final RegularPolygonInputDialog dialog;
	
	FormulaCancelListener(final RegularPolygonInputDialog formulaDialog) {
		
		dialog = formulaDialog;

	}
	
	@Override
	public final void onClick(final View view) {
		
		dialog.close();

	}

}
