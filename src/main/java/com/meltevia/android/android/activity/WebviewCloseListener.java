/*
 * Finishes the activity directly and sets no result of its own, unlike the first action's click.
 */
package com.meltevia.android.android.activity;

import android.view.View;

/**
 * The close button ends the material screen.
 */
final class WebviewCloseListener implements View.OnClickListener {
    final WebviewActivity_ activity;

    WebviewCloseListener(WebviewActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
