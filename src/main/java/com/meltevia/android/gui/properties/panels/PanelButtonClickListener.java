/*
 * Click handler for a StyleBarPanelFragment button; it matches PanelAltButtonClickListener except
 * that it calls controller.t() after styleState.a().
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class PanelButtonClickListener implements View.OnClickListener {

    final StyleBarPanelFragment owner;

    PanelButtonClickListener(final StyleBarPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        owner.styleState.a();
        owner.controller.t();
    }
}
