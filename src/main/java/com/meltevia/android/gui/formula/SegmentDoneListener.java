/*
 * A click on the segment dialog's done button submits the dialog; the clicked view is ignored.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class SegmentDoneListener implements android.view.View.OnClickListener {

	final SegmentInputDialog dialog;

	SegmentDoneListener(final SegmentInputDialog segmentDialog) {

		dialog = segmentDialog;

	}

	@Override
	public final void onClick(final View view) {

		dialog.submit();

	}

}
