/*
 * Dialog fragment holding a formula editor whose enter key is routed to a
 * BaseFormulaEnterListener. Subclasses bind the views and must call setupInput only after
 * titleView, hintView and formulaInput are assigned. Dismissing first calls j() on the editor and
 * then the base dismiss.
 */
package com.meltevia.android.gui.formula;

import android.view.View;
import android.widget.TextView;

import com.meltevia.android.gui.dialog.BaseDialogFragment;
import com.meltevia.android.uilibrary.input.FormulaInput;

import org.obnenex.common.kernel.geos.bf;

public class BaseFormulaInputDialog extends BaseDialogFragment {
    protected String title;
    protected TextView hintView;
    protected FormulaInput formulaInput;
    public org.obnenex.common.p.b_2<bf> resultCallback;
    /**
     * When true, the enter listener submits the formula wrapped as -(...).
     */
    public boolean negate;

    protected final void setupInput() {
        this.titleView.setText(this.app.localize(this.title));
        this.hintView.setVisibility(View.GONE);
        BaseFormulaEnterListener enterListener = new BaseFormulaEnterListener(this);
        this.formulaInput.setEnterKeyPressedListener(enterListener);
    }

    public final void submit(){
        this.formulaInput.b();
    }

    @Override
    public void dismiss() {
        this.formulaInput.j();
        super.dismiss();
    }
}
