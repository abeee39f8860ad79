/*
 * Sends back-button clicks to the owning fragment's navigation listener, which is read at click
 * time; while none is set, a click does nothing.
 */
package com.meltevia.android.android.settings;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final NavigableFragment fragment;

    BackClickListener(NavigableFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.navigationListener != null) {
            fragment.navigationListener.onBack();
        }
    }
}
