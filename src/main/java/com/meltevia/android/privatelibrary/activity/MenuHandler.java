package com.meltevia.android.privatelibrary.activity;

import android.view.View;
import android.widget.ImageButton;

/**
 * Opens the activity's drawer menu from the menu buttons given to it.
 */
public final class MenuHandler implements View.OnClickListener {

    final MainActivity activity;

    private MenuHandler(MainActivity activity) {
        this.activity = activity;
    }

    public static MenuHandler create(MainActivity activity) {
        return new MenuHandler(activity);
    }

    /**
     * The button opens the menu.
     */
    public void addButton(ImageButton button) {
        // A null button is ignored, so callers need not check what findViewById returned.
        if (button != null) {
            // Every button shares this one listener and opens the same drawer.
            button.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        activity.openDrawer();
    }
}
