/*
 * Dialog fragment holding a formula editor for a radius, wired to a RadiusFormulaEnterListener.
 * Its title is always the localized Radius key, so setupInput never displays the title field.
 */
package com.meltevia.android.gui.formula;

import android.view.View;
import android.widget.TextView;

import com.meltevia.android.gui.dialog.BaseDialogFragment;
import com.meltevia.android.uilibrary.input.FormulaInput;

public class RadiusFormulaInputDialog extends BaseDialogFragment {
    /**
     * Read by the enter listener and passed on to the processing callback.
     */
    public org.obnenex.common.main.i.h displayHandler;
    protected FormulaInput formulaInput;
    protected TextView hintView;
    protected String title;

    protected final void setupInput(){
        this.titleView.setText(this.app.localize("Radius"));
        this.hintView.setVisibility(View.GONE);
        RadiusFormulaEnterListener enterListener = new RadiusFormulaEnterListener(this);
        this.formulaInput.setEnterKeyPressedListener(enterListener);
    }

    public final void submit(){
        this.formulaInput.b();
    }

    @Override
    public void dismiss(){
        this.formulaInput.j();
        super.dismiss();
    }
}
