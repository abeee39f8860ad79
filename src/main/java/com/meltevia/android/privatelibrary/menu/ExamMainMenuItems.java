/*
 * Binds the exam menu to its context. A MainActivity context becomes the activity handed to the
 * menu's click listeners; any other context logs a warning and leaves activity null.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Context;
import android.util.Log;

import com.meltevia.android.privatelibrary.activity.MainActivity;

public final class ExamMainMenuItems extends ExamMenuItemsBase {

    private Context context;

    ExamMainMenuItems(Context context) {
        this.context = context;
        if (this.context instanceof MainActivity) {
            activity = (MainActivity) this.context;
        } else {
            Log.w(
                    "ExamMainMenuItems_",
                    "Due to Context class "
                            + this.context.getClass().getSimpleName()
                            + ", the @RootContext MainActivity won't be populated");
        }
        // Must run after activity is set, because MenuCommands is built from it.
        createCommands();
    }
}
