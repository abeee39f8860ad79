/*
 * Closes the menu, then starts the test-files screen for a result with request code 2 through the
 * activity's current fragment. When the activity has no fragment, nothing is started.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.android.activity.TestsActivity_;
import com.meltevia.android.privatelibrary.activity.MainActivity;

final class TestsClickListener implements View.OnClickListener {
    final MenuCommands commands;
    final MainActivity activity;

    TestsClickListener(MenuCommands commands, MainActivity activity) {
        this.commands = commands;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeMenu();
        if (activity.getFragment() != null) {
            TestsActivity_.builder(activity.getFragment()).startForResult(2);
        }
    }
}
