/*
 * Click listener that sends every click to the help activity's search button handling, which
 * clears or resets the command search.
 */
package com.meltevia.android.android.activity;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final InputBarHelpActivity_ activity;

    SearchClickListener(InputBarHelpActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onSearchButton();
    }
}
