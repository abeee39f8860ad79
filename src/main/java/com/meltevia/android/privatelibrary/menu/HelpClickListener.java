/*
 * Opens the help screen from the clicked view's own context, without closing the menu first.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

import com.meltevia.android.android.activity.HelpActivity_;

final class HelpClickListener implements View.OnClickListener {
    final MenuCommands commands;

    HelpClickListener(MenuCommands commands) {
        this.commands = commands;
    }

    @Override
    public void onClick(View v) {
        HelpActivity_.builder(v.getContext()).start();
    }
}
