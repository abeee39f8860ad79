/*
 * Handles the enter key in a BaseFormulaInputDialog. A null or empty formula goes straight to the
 * dismiss callback with false, which keeps the dialog open. Any other text may be wrapped in a
 * negation and is then passed to the kernel's h() processor. With it goes an m callback holding
 * the construction, the previous o flag, the handler, the dismiss callback and the dialog's result
 * callback.
 */
package com.meltevia.android.gui.formula;

import com.meltevia.android.uilibrary.input.EnterKeyListener;

import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.main.App;

final class BaseFormulaEnterListener implements EnterKeyListener {
    final BaseFormulaInputDialog dialog;

    BaseFormulaEnterListener(BaseFormulaInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onEnterKeyPressed(EnterKeyListener.EnterEvent event) {
        String formula = event.formula;
        App app = this.dialog.app;
        org.obnenex.common.p.b_2<bf> resultCallback = this.dialog.resultCallback;
        boolean negate = this.dialog.negate;
        org.obnenex.common.main.a.a_2 handler = this.dialog.app.S();
        org.obnenex.common.p.b_2<Boolean> dismissCallback = new BaseFormulaDismissCallback(this);

        if (formula != null && !"".equals(formula)) {
            org.obnenex.common.kernel.aa kernel = app.T;
            k_2 construction = kernel.r();
            // the previous flag value is handed to the callback, which restores it
            boolean previousFlag = construction.o;
            construction.o = true;
            String formulaStr = formula;
            if(negate){
                // Parentheses make the negation cover the whole expression, so x+1 becomes -(x+1)
                // rather than -x+1.
                formulaStr = "-(" + formula + ")";
            }
            org.obnenex.common.main.m callback = new org.obnenex.common.main.m(
                    construction, previousFlag, handler, app, dismissCallback, resultCallback
            );
            kernel.h().a(formulaStr, false, handler, true, callback);
        } else {
            dismissCallback.a(Boolean.FALSE);
        }
    }
}
