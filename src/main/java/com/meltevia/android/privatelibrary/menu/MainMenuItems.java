/*
 * Fills the main menu used outside an exam. It clears the list's MenuAdapter, adds the fixed
 * entries in display order, and then adds up to two optional ones. A subclass sets the fields
 * before populate runs, and DefaultMainMenuItems takes them from its context. Every entry pairs
 * text, an icon and a click listener, and most listeners share the same commands and activity.
 */
package com.meltevia.android.privatelibrary.menu;

import com.meltevia.android.main.AppA;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.activity.MainActivity;

class MainMenuItems {
	public void populate(MainMenuList listView) {
		// Throws ClassCastException unless the list's adapter is a MenuAdapter.
		MenuAdapter adapter = (MenuAdapter) listView.getAdapter();
		// suppress intermediate adapter updates until all items are added
		adapter.notifyEnabled = false;
		adapter.clear();

		adapter.add(commands.createClearItem(activity));

		adapter.add(new MenuItem(commands.app.localize("Load"), R.drawable
				.menu_file_open, new LoadClickListener(commands, activity)));

		adapter.add(new MenuItem(commands.app.localize("Save"), R.drawable
				.menu_file_save, new SaveClickListener(commands,
				activity)));

		adapter.add(new MenuItem(commands.app.localize("exportImage"),
				R.drawable.menu_export_image,
				new ExportImageClickListener(commands, activity)));

		adapter.add(new MenuItem(commands.app.localize("Share"), R.drawable
				.menu_share, new ShareClickListener(commands,
				activity)));

		adapter.add(new MenuItem(commands.app.localize("Apps"), R.drawable.logo_black,
				new OpenMathAppsClickListener(commands, activity)));

		adapter.add(new MenuItem(commands.app.localize("Settings"), R.drawable
				.ic_settings_black_24dp, new SettingsClickListener(commands, activity)));

		adapter.add(new MenuItem(commands.app.localize("HelpAndFeedback"), R.drawable
				.ic_help_black_24dp, new HelpClickListener(commands)));

		// This flag comes from a boolean resource read once in the constructor, so it does not
		// change between populate calls.
		if (testFilesIncluded) {
			adapter.add(new MenuItem("Test files", R.drawable.menu_options,
					new TestsClickListener(commands, activity)));
		}

		// Checked on each populate, so this entry appears or disappears as the autosave state
		// changes between menu refreshes.
		if (app.hasAutosave()) {
			adapter.add(new MenuItem("Delete autosaved file",
					R.drawable.ic_clear_black_24dp,
					new DeleteAutosaveClickListener(commands, activity)));
		}

		adapter.add(new MenuItem(commands.app.localize("exam_menu_entry"),
				R.drawable.ic_hourglass_empty_black_24dp, new ExamClickListener(
						commands, activity)));

		adapter.notifyEnabled = true;
		// refresh the adapter
		adapter.notifyDataSetChanged();
	}

	MainActivity activity;
	MenuCommands commands;
	AppA app;
	boolean testFilesIncluded;
}
