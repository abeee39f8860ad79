/*
 * Forwards a click to the help fragment's manual opener, which builds the manual address from app
 * settings.
 */
package com.meltevia.android.android.fragment.help;

import android.view.View;

final class TutorialClickListener implements View.OnClickListener {
    final HelpFragment helpFragment;

    TutorialClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View v) {
        helpFragment.openManual();
    }
}
