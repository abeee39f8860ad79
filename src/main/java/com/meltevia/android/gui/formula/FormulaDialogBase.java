/*
 * Base dialog fragment with a formula editor and a hint label. setUpContent writes to titleView,
 * hint and formulaInput, so it must run after a subclass has bound all three. It localizes the
 * title and hint, routes the editor's enter key to a FormulaEnterListener, and pre-fills the
 * editor with the formula parsed from "4".
 */
package com.meltevia.android.gui.formula;

import android.widget.TextView;

import com.himamis.retex.editor.share.model.MathFormula;
import com.meltevia.android.gui.dialog.BaseDialogFragment;
import com.meltevia.android.uilibrary.input.FormulaInput;

public class FormulaDialogBase extends BaseDialogFragment {
	
	protected FormulaInput formulaInput;
	
	protected TextView hint;

	protected final void setUpContent() {

		titleView.setText(app.localize("RegularPolygon"));
		hint.setText(app.localize("Points"));

		final FormulaEnterListener listener = new FormulaEnterListener(this);
		formulaInput.setEnterKeyPressedListener(listener);
		final com.himamis.retex.editor.share.d.a.b_2 parser = new com.himamis.retex.editor.share.d.a.b_2(formulaInput.getMetaModel());
		try {
			final MathFormula formula = parser.a("4");
			formulaInput.setFormula(formula);
		} catch (com.himamis.retex.editor.share.d.a.a_2 exception) {
			exception.printStackTrace();
		}

	}
	
	public final void submit() {

		formulaInput.b();

	}
	
	@Override
	public void dismiss() {
		
		// formulaInput must still be bound when dismiss runs, or this call throws before the
		// fragment is dismissed.
		formulaInput.j();
		
		super.dismiss();

	}
	
}
