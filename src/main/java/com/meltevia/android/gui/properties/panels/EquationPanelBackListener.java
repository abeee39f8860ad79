/*
 * Back-button click handler for the equation panel. Each click calls onBackPressed on the owning
 * fragment's activity, as the system back key would.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class EquationPanelBackListener implements View.OnClickListener {

    final EquationPanelFragment owner;

    EquationPanelBackListener(final EquationPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        owner.getActivity().onBackPressed();
    }
}
