package com.meltevia.android.gui.properties.rounding;

import android.view.View;

/**
 * The back button acts like the system back key.
 */
final class BackClickListener implements View.OnClickListener {

    final RoundingFragment fragment;

    BackClickListener(RoundingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
