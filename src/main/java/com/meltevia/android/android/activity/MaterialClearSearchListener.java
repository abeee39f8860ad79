package com.meltevia.android.android.activity;

import android.view.View;

/**
 * Empties the search field of the materials screen.
 */
final class MaterialClearSearchListener implements View.OnClickListener {

    final MaterialActivity_ activity;

    MaterialClearSearchListener(MaterialActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clearing searches at once: all materials are listed again and the keyboard hides.
        activity.clearSearch();
    }
}
