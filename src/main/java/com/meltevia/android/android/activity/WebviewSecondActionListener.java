/*
 * Click listener that forwards every click to the webview activity's onShareClick, ignoring which
 * view was clicked.
 */
package com.meltevia.android.android.activity;

import android.view.View;

final class WebviewSecondActionListener implements View.OnClickListener {
    final WebviewActivity_ activity;

    WebviewSecondActionListener(WebviewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onShareClick();
    }
}
