/*
 * Back-button click handler for the caption panel. Each click calls onBackPressed on the owning
 * fragment's activity, as the system back key would.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class CaptionPanelBackListener implements View.OnClickListener {

    final CaptionPanelFragment owner;

    CaptionPanelBackListener(final CaptionPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        owner.getActivity().onBackPressed();
    }
}
