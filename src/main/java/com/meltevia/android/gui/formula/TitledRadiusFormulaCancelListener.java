package com.meltevia.android.gui.formula;

import android.view.View;

/**
 * A click cancels the dialog.
 */
final class TitledRadiusFormulaCancelListener implements View.OnClickListener {
    final TitledRadiusFormulaInputDialog dialog;
    TitledRadiusFormulaCancelListener(TitledRadiusFormulaInputDialog paramTitledRadiusFormulaInputDialog) {
        this.dialog = paramTitledRadiusFormulaInputDialog;
    }

    @Override
    public final void onClick(View paramView){
        this.dialog.close();
    }
}
