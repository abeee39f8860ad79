/*
 * Forwards a click to the help fragment's product tour launcher, which does nothing when the
 * internal library flag is set.
 */
package com.meltevia.android.android.fragment.help;

import android.view.View;

final class ProductTourClickListener implements View.OnClickListener {
    final HelpFragment helpFragment;

    ProductTourClickListener(HelpFragment helpFragment) {
        this.helpFragment = helpFragment;
    }

    @Override
    public final void onClick(View v) {
        helpFragment.openProductTour();
    }
}
