/*
 * Starts an exam from the menu, or asks about unsaved work first, depending on menu.app.aN().
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.gui.dialog.DiscardChangesDialogFragment;
import com.meltevia.android.gui.dialog.SaveChangesDialogFragment;
import com.meltevia.android.privatelibrary.activity.MainActivity;

/**
 * Holds the menu and activity given at construction; both are used on every click.
 */
final class ExamClickListener implements View.OnClickListener {
	final MenuCommands menu;
    final MainActivity activity;
    
    ExamClickListener (MenuCommands menu, MainActivity activity) {
		this.menu = menu;
		this.activity = activity;
	}
    
    /**
     * The menu closes on both paths. When menu.app.aN() is true, H() runs before the exam starts;
     * otherwise a dialog is shown instead.
     */
    public final void onClick (View v) {
        activity.closeMenu();
        if (menu.app.aN ()) {
            // H() is called before startExam, so whatever it does is in place when the exam
            // begins.
            menu.app.H();
            activity.startExam();
        } else {alertHasNewSaver ();}
    }

	/**
	 * Mode and callback are set before show(), so the dialog holds them when it is attached under
	 * the "saveAlert" tag.
	 */
	private final void alertHasNewSaver () {
        // builder() yields a SaveChangesDialogFragment that is held as a
        // DiscardChangesDialogFragment, so the mode and callback set next are fields of that type.
        DiscardChangesDialogFragment dialog = SaveChangesDialogFragment.builder().build();
        dialog.mode = 12;
        dialog.callback = activity.getExamState ();
        dialog.show (activity.getFragmentManager(), "saveAlert");
    }
}
