/*
 * Takes the tapped row's adapter item, a file name, and hands it to the activity's selectTest.
 */
package com.meltevia.android.android.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a test file chooses it.
 */
final class TestsItemClickListener implements AdapterView.OnItemClickListener {
    final TestsActivity_ activity;

    TestsItemClickListener(TestsActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast assumes that the list's adapter holds strings.
        activity.selectTest((String) parent.getItemAtPosition(position));
    }
}
