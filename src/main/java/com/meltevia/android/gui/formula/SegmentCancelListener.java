/*
 * Click handler that closes the SegmentInputDialog supplied at construction; it is attached to
 * that dialog's cancel button.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class SegmentCancelListener implements android.view.View.OnClickListener {
	
	final SegmentInputDialog dialog;
	
	SegmentCancelListener(final SegmentInputDialog segmentDialog) {
		
		dialog = segmentDialog;

	}
	
	@Override
	public final void onClick(final View view) {
		
		dialog.close();

	}

}
