/*
 * Menu action that closes the menu and then has the main controller clear the autosaved file.
 * MainMenuItems adds it when the app reports an autosave.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.privatelibrary.activity.MainActivity;

final class DeleteAutosaveClickListener implements View.OnClickListener {
    final MenuCommands commands;
    final MainActivity activity;

    DeleteAutosaveClickListener(MenuCommands commands, MainActivity activity) {
        this.commands = commands;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.closeMenu();
        commands.settings.clearAutoSave();
    }
}
