package com.meltevia.android.gui.formula;

import android.view.View;

/**
 * A click submits the input.
 */
final class TitledFormulaDoneListener implements View.OnClickListener {
    final TitledFormulaInputDialog dialog;
    TitledFormulaDoneListener(TitledFormulaInputDialog paramTitledFormulaInputDialog) {
        this.dialog = paramTitledFormulaInputDialog;
    }

    @Override
    public final void onClick(View paramView){
        this.dialog.submit();
    }
}
