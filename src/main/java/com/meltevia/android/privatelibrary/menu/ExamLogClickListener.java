/*
 * Closes the menu and, when the activity has an examController, shows its exam log.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.privatelibrary.activity.MainActivity;

final class ExamLogClickListener implements View.OnClickListener {
    final MainActivity activity;
	final MenuCommands menu;

	ExamLogClickListener(MenuCommands menu, MainActivity activity) {
        this.activity = activity;
		this.menu = menu;
    }

    /**
     * The exam log is shown only while an exam controller exists; otherwise the click just closes
     * the menu.
     */
    public final void onClick(View v) {
        activity.closeMenu();
        if (activity.examController!= null) {
            // The log is reached through the controller's dialogController, which must be non-null
            // whenever examController is.
            activity.examController.dialogController.showExamLog ();
        }
    }
}
