/*
 * Forwards a click to the help fragment's license opener, which builds the license address and
 * opens it through a view intent.
 */
package com.meltevia.android.android.fragment.help;

import android.view.View;

final class AboutClickListener implements View.OnClickListener {
    final HelpFragment helpFragment;

    AboutClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View v) {
        helpFragment.openLicense();
    }
}
