/*
 * Dismisses the enter listener's dialog when called with Boolean true; false leaves it open, and a
 * non-Boolean argument fails the cast.
 */
package com.meltevia.android.gui.formula;

final class BaseFormulaDismissCallback implements org.obnenex.common.p.b_2 {
    final BaseFormulaEnterListener listener;

    BaseFormulaDismissCallback(BaseFormulaEnterListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Object object) {
        if (((Boolean) object).booleanValue()) {
            this.listener.dialog.dismiss();
        }
    }
}
