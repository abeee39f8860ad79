package com.meltevia.android.gui.properties.panels;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * Back button handler for the equation panel that acts like the system back key.
 */
final class EquationPanelBackListener implements View.OnClickListener {

    final EquationPanelFragment owner;

    EquationPanelBackListener(final EquationPanelFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        final EquationPanelFragment fragment = owner;
        // Throws if the fragment is detached when clicked.
        final FragmentActivity activity = fragment.getActivity();
        activity.onBackPressed();
    }
}
