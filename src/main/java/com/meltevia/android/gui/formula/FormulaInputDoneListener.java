/*
 * Click listener for a FormulaInputDialog's done button that submits the typed formula through the
 * dialog's submit method.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

final class FormulaInputDoneListener implements View.OnClickListener {
    final FormulaInputDialog dialog;
    FormulaInputDoneListener(FormulaInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.submit();
    }
}
