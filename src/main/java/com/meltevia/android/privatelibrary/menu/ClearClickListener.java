package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.gui.dialog.SaveChangesDialogFragment;
import com.meltevia.android.gui.dialog.DiscardChangesDialogFragment;
import com.meltevia.android.privatelibrary.activity.MainActivity;

final class ClearClickListener implements View.OnClickListener {
    final MenuCommands commands;
    final MainActivity activity;

    ClearClickListener(MenuCommands commands, MainActivity activity) {
        this.commands = commands;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The menu closes first. Saved work is cleared at once, and a new file starts.
        activity.closeMenu();
        if (commands.app.isSaved()) {
            commands.settings.newFile();
        } else {
            // ask to save the unsaved changes first
            DiscardChangesDialogFragment dialog = SaveChangesDialogFragment.builder().build();
            dialog.mode = 6;
            dialog.show(activity.getFragmentManager(), "saveAlert");
        }
    }
}
