/*
 * Click listener for a TitledRadiusFormulaInputDialog's done button that submits the typed radius
 * formula through the dialog's submit method.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class TitledRadiusFormulaDoneListener implements View.OnClickListener {
    final TitledRadiusFormulaInputDialog dialog;
    TitledRadiusFormulaDoneListener(TitledRadiusFormulaInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        this.dialog.submit();
    }
}
