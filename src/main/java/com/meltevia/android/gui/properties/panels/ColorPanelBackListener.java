/*
 * Back-button click handler for the colour sub panel. Each click calls onBackPressed on the owning
 * fragment's activity, as the system back key would.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class ColorPanelBackListener implements View.OnClickListener {

    final ColorSubPanelFragment owner;

    ColorPanelBackListener(final ColorSubPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        owner.getActivity().onBackPressed();
    }
}
