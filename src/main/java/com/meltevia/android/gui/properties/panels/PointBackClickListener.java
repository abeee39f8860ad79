/*
 * Each click makes the point style fragment's activity handle a back press, as the system back key
 * would.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class PointBackClickListener implements View.OnClickListener {
    final PointStyleFragment fragment;

    PointBackClickListener(PointStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
