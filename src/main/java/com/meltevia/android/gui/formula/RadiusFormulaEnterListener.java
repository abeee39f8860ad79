package com.meltevia.android.gui.formula;

import com.meltevia.android.uilibrary.input.EnterKeyListener;

import org.obnenex.common.kernel.k_2;
import org.obnenex.common.main.App;

/**
 * Processes the entered radius formula through the kernel. Empty input goes to the dismiss
 * callback with false, which keeps the dialog open.
 */
final class RadiusFormulaEnterListener implements EnterKeyListener {
    final RadiusFormulaInputDialog dialog;

    RadiusFormulaEnterListener(RadiusFormulaInputDialog paramRadiusFormulaInputDialog) {
        this.dialog = paramRadiusFormulaInputDialog;
    }

    @Override
    public final void onEnterKeyPressed(EnterKeyListener.EnterEvent paramEnterEvent){
        String localString = paramEnterEvent.formula;
        App localApp = this.dialog.app;
        org.obnenex.common.euclidian.s euclidianView = this.dialog.appSettings.view;
        org.obnenex.common.main.i.h displayHandler = this.dialog.displayHandler;
        org.obnenex.common.main.a.a_2 handler = this.dialog.app.S();
        org.obnenex.common.p.b_2<Boolean> dismissCallback = new RadiusFormulaDismissCallback(this);
        if((localString == null) || ("".equals(localString))){
            dismissCallback.a(Boolean.valueOf(false));
            return;
        }
        org.obnenex.common.kernel.aa localKernel = localApp.T;
        k_2 paramConstruction = localKernel.r();
        // the previous flag value is handed to the callback, which restores it
        boolean bool = paramConstruction.o;
        // The flag stays true only while processing runs; the callback built below restores the
        // saved value.
        paramConstruction.o = true;
        org.obnenex.common.main.l callback = new org.obnenex.common.main.l(
                paramConstruction, bool, handler, localApp, dismissCallback, displayHandler, localKernel, euclidianView
        );
        localKernel.h().a(localString, false, handler, true, callback);
    }
}
