/*
 * Dismisses the radius dialog when called with Boolean true; with false the dialog stays open so
 * the user can edit the input.
 */
package com.meltevia.android.gui.formula;

final class RadiusFormulaDismissCallback implements org.obnenex.common.p.b_2 {
    final RadiusFormulaEnterListener listener;
    RadiusFormulaDismissCallback(RadiusFormulaEnterListener listener) {
        this.listener = listener;
    }

    @Override
    public final void a(Object result){
        if(((Boolean) result).booleanValue()){
            this.listener.dialog.dismiss();
        }
    }
}
