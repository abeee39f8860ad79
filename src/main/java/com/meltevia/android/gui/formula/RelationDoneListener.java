/*
 * Click handler that dismisses the RelationDialog supplied at construction; it is attached to that
 * dialog's done button.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class RelationDoneListener implements android.view.View.OnClickListener {
	
	final RelationDialog dialog;
	
	RelationDoneListener(final RelationDialog relationDialog) {
		
		dialog = relationDialog;

	}
	
	@Override
	public final void onClick(final View view) {
		
		dialog.dismiss();

	}

}
