/*
 * Routes the click through the activity's onBackPressed rather than finish, so the activity's back
 * handling runs.
 */
package com.meltevia.android.android.activity;

import android.view.View;

/**
 * Leaves the materials screen without a choice.
 */
final class MaterialBackListener implements View.OnClickListener {

    final MaterialActivity_ activity;

    MaterialBackListener(MaterialActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
