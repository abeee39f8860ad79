/*
 * Click listener for a TitledFormulaInputDialog's done button that submits the typed formula
 * through the dialog's submit method.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class TitledFormulaDoneListener implements View.OnClickListener {
    final TitledFormulaInputDialog dialog;
    TitledFormulaDoneListener(TitledFormulaInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        this.dialog.submit();
    }
}
