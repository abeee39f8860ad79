package com.meltevia.android.gui.formula;

import android.view.View;

/**
 * A click cancels the dialog.
 */
final class TitledFormulaCancelListener implements View.OnClickListener {
    final TitledFormulaInputDialog dialog;
    TitledFormulaCancelListener(TitledFormulaInputDialog paramTitledFormulaInputDialog) {
        this.dialog = paramTitledFormulaInputDialog;
    }

    @Override
    public final void onClick(View paramView){
        this.dialog.close();
    }
}
