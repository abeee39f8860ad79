package com.meltevia.android.privatelibrary.activity;

import android.view.View;

/**
 * Tab button of the mid toolbar: shows the tools panel.
 */
final class ToolsButtonListener implements View.OnClickListener {

    final MainActivity activity;

    ToolsButtonListener(MainActivity activity) {
        // The fragment can be null; the click then does nothing instead of throwing.
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.getFragment() != null) {
            activity.getFragment().openToolsPanel();
        }
    }
}
