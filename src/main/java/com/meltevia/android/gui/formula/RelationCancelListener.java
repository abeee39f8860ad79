/*
 * Click handler that closes the RelationDialog supplied at construction; it is attached to that
 * dialog's cancel button.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class RelationCancelListener implements android.view.View.OnClickListener {
	
	final RelationDialog dialog;
	
	RelationCancelListener(final RelationDialog relationDialog) {
		
		dialog = relationDialog;

	}
	
	@Override
	public final void onClick(final View view) {
		
		dialog.close();

	}

}
