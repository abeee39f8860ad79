package com.meltevia.android.gui.properties.panels;

import android.view.View;

/**
 * A StyleBarFragment with its two buttons: the first runs the controller's t(), the other its u().
 */
public class StyleBarPanelFragment extends StyleBarFragment {

    /**
     * Either button may be absent from the layout.
     */
    protected final void bindButtons(View button, View altButton) {
        if (button != null) {
            // A new listener per call; binding again replaces the one already on the view.
            button.setOnClickListener(new PanelButtonClickListener(this));
        }
        if (altButton != null) {
            altButton.setOnClickListener(new PanelAltButtonClickListener(this));
        }
    }
}
