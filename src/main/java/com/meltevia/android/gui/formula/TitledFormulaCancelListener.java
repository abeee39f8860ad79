/*
 * Click listener for a TitledFormulaInputDialog's cancel button that closes the dialog without
 * submitting the formula.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class TitledFormulaCancelListener implements View.OnClickListener {
    final TitledFormulaInputDialog dialog;
    TitledFormulaCancelListener(TitledFormulaInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view){
        this.dialog.close();
    }
}
