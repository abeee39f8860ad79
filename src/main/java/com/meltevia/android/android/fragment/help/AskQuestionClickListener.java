/*
 * Forwards a click to the help fragment's openUrl with a fixed help address, opened through an
 * ACTION_VIEW intent.
 */
package com.meltevia.android.android.fragment.help;

import android.view.View;

final class AskQuestionClickListener implements View.OnClickListener {
    final HelpFragment helpFragment;

    AskQuestionClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View v) {
        helpFragment.openUrl("https://help.obnenex.org/");
    }
}
