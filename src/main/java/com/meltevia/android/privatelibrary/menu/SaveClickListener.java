package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.privatelibrary.activity.MainActivity;

final class SaveClickListener implements View.OnClickListener {
	final MenuCommands menu;
    final MainActivity activity;

    SaveClickListener(MenuCommands menu, MainActivity activity) {
        this.activity = activity;
		this.menu = menu;
    }

    /**
     * Closes the menu, then saves the file (mode 4). menu.settings is not checked, so it must be
     * non-null.
     */
    public final void onClick(View v) {
        activity.closeMenu();
        menu.settings.startSave(4);
    }
}
