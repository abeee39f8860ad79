/*
 * Click listener that sends every click to the help activity's back handling, which steps back one
 * page or finishes.
 */
package com.meltevia.android.android.activity;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final InputBarHelpActivity_ activity;

    BackClickListener(InputBarHelpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.handleBackState();
    }
}
