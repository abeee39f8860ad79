/*
 * Base dialog for entering a segment length. setUpContent, run once titleView, hint and
 * formulaInput are bound, localizes the labels and routes the editor's enter key to a
 * SegmentEnterListener.
 */
package com.meltevia.android.gui.formula;

import android.widget.TextView;

import com.meltevia.android.gui.dialog.BaseDialogFragment;
import com.meltevia.android.uilibrary.input.FormulaInput;

public class SegmentDialogBase extends BaseDialogFragment {
	
	protected FormulaInput formulaInput;
	
	protected TextView hint;

	protected final void setUpContent() {

		titleView.setText(app.localize("SegmentFixed"));
		hint.setText(app.localize("Length"));

		final SegmentEnterListener listener = new SegmentEnterListener(this);
		formulaInput.setEnterKeyPressedListener(listener);

	}
	
	public final void submit() {

		formulaInput.b();

	}
	
	@Override
	public void dismiss() {
		
		// formulaInput must still be bound when dismiss runs, or this call throws.
		formulaInput.j();
		
		super.dismiss();

	}
	
}
