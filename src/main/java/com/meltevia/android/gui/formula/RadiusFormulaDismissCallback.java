package com.meltevia.android.gui.formula;

/**
 * The dialog is dismissed only on a true result, so failed or empty input leaves it open for
 * correction.
 */
final class RadiusFormulaDismissCallback implements org.obnenex.common.p.b_2 {
    final RadiusFormulaEnterListener listener;
    RadiusFormulaDismissCallback(RadiusFormulaEnterListener paramRadiusFormulaEnterListener) {
        this.listener = paramRadiusFormulaEnterListener;
    }

    @Override
    public final void a(Object paramObject){
        if(((Boolean) paramObject).booleanValue()){
            this.listener.dialog.dismiss();
        }
    }
}
