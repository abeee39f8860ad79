/*
 * Sets up the state that MainMenuItems.populate reads: the test_files_included boolean resource,
 * the app, the owning MainActivity and a MenuCommands.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Context;
import android.util.Log;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.activity.MainActivity;

public final class DefaultMainMenuItems extends MainMenuItems {

    private Context context;

    DefaultMainMenuItems(Context context) {
        this.context = context;
        testFilesIncluded = this
                .context
                .getResources()
                .getBoolean(R.bool.test_files_included);
        app = AppProvider.getApp(this.context);
        // When the context is not a MainActivity, activity stays null and only a warning is
        // logged. commands is still built, and the click listeners then get that null activity.
        if (this.context instanceof MainActivity) {
            activity = (MainActivity) this.context;
        } else {
            Log.w(
                    "DefaultMainMenuItems_",
                    "Due to Context class "
                    + this.context.getClass().getSimpleName()
                    + ", the @RootContext MainActivity won't be populated");
        }
        commands = new MenuCommands(activity);
    }

}
