/*
 * Click listener that forwards each click on the view it is attached to into the webview
 * activity's onFirstActionClick.
 */
package com.meltevia.android.android.activity;

import android.view.View;

final class WebviewFirstActionListener implements View.OnClickListener {
    final WebviewActivity_ activity;

    WebviewFirstActionListener(WebviewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onFirstActionClick();
    }
}
