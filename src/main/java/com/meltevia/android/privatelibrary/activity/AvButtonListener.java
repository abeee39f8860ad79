package com.meltevia.android.privatelibrary.activity;

import android.view.View;

/**
 * Tab button of the mid toolbar: shows the algebra panel.
 */
final class AvButtonListener implements View.OnClickListener {

    final MainActivity activity;

    AvButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While there is no fragment, the click does nothing.
        if (activity.getFragment() != null) {
            activity.getFragment().openAlgebraPanel();
        }
    }
}
