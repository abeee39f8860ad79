/*
 * Click handler for a StyleBarPanelFragment button: each click calls the owner's styleState.a()
 * and then controller.u(), in that order.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class PanelAltButtonClickListener implements View.OnClickListener {

    final StyleBarPanelFragment owner;

    PanelAltButtonClickListener(final StyleBarPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        owner.styleState.a();
        owner.controller.u();
    }
}
