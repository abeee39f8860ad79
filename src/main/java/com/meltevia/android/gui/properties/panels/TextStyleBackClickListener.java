/*
 * Each click makes the text style fragment's activity handle a back press, as the system back key
 * would.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class TextStyleBackClickListener implements View.OnClickListener {
    final TextStyleFragment fragment;

    TextStyleBackClickListener(TextStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.getActivity().onBackPressed();
    }
}
