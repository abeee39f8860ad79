/*
 * Click listener for a FormulaInputDialog's cancel button that closes the dialog without
 * submitting the formula.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class FormulaInputCancelListener implements View.OnClickListener {
    final FormulaInputDialog dialog;
    FormulaInputCancelListener(FormulaInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.close();
    }
}
