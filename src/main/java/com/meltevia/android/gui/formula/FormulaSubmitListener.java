/*
 * Click handler that calls submit on the RegularPolygonInputDialog passed at construction,
 * forwarding every click unchanged.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class FormulaSubmitListener implements android.view.View.OnClickListener {
	
	final RegularPolygonInputDialog dialog;
	
	FormulaSubmitListener(final RegularPolygonInputDialog formulaDialog) {
		
		dialog = formulaDialog;

	}
	
	@Override
	public final void onClick(final View v) {
		
		dialog.submit();

	}

}
