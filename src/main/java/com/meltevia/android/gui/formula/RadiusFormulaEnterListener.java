/*
 * Handles the enter key in a RadiusFormulaInputDialog. Null or empty text is reported to the
 * dismiss callback as false, and processing stops. Otherwise the o flag is saved and set true, and
 * the raw formula goes to the kernel's h() processor. The l callback passed with it also receives
 * the display handler, the kernel and the view from appSettings.
 */
package com.meltevia.android.gui.formula;

import com.meltevia.android.uilibrary.input.EnterKeyListener;

import org.obnenex.common.kernel.k_2;
import org.obnenex.common.main.App;

final class RadiusFormulaEnterListener implements EnterKeyListener {
    final RadiusFormulaInputDialog dialog;

    RadiusFormulaEnterListener(RadiusFormulaInputDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onEnterKeyPressed(EnterKeyListener.EnterEvent event){
        String formula = event.formula;
        App app = this.dialog.app;
        // Unlike in the base listener, the text is never negated here, and the view is taken from
        // the dialog's appSettings.
        org.obnenex.common.euclidian.s euclidianView = this.dialog.appSettings.view;
        org.obnenex.common.main.i.h displayHandler = this.dialog.displayHandler;
        org.obnenex.common.main.a.a_2 handler = this.dialog.app.S();
        org.obnenex.common.p.b_2<Boolean> dismissCallback = new RadiusFormulaDismissCallback(this);
        if((formula == null) || ("".equals(formula))){
            dismissCallback.a(Boolean.valueOf(false));
            return;
        }
        org.obnenex.common.kernel.aa kernel = app.T;
        k_2 construction = kernel.r();
        // the previous flag value is handed to the callback, which restores it
        boolean previousFlag = construction.o;
        construction.o = true;
        org.obnenex.common.main.l callback = new org.obnenex.common.main.l(
                construction, previousFlag, handler, app, dismissCallback, displayHandler, kernel, euclidianView
        );
        kernel.h().a(formula, false, handler, true, callback);
    }
}
