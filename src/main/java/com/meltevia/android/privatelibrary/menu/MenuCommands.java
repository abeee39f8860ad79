/*
 * Shared context for menu actions. app is taken from the ObneNexApp singleton when a MenuCommands
 * is created, and settings is the main controller the listeners call to start a new file or clear
 * the autosave. It also builds the Clear entry.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Context;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.MainController;
import com.meltevia.android.main.MainController_;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.activity.MainActivity;

public final class MenuCommands {

	final MenuItem createClearItem(MainActivity activity) {
		return new MenuItem(app.localize("Clear"), R.drawable.ic_clear_black_24dp,
				new ClearClickListener(this, activity));
	}

	public MenuCommands(Context context) {
		settings = MainController_.create(context);
	}

	AppA app = ObneNexApp.getInstance().getApp();
	MainController settings;
}
