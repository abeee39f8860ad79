/*
 * Click listener for a TitledRadiusFormulaInputDialog's cancel button that closes the dialog
 * without submitting the radius formula.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class TitledRadiusFormulaCancelListener implements View.OnClickListener {
    final TitledRadiusFormulaInputDialog dialog;
    TitledRadiusFormulaCancelListener(TitledRadiusFormulaInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        this.dialog.close();
    }
}
