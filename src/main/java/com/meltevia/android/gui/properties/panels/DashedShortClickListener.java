package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class DashedShortClickListener implements View.OnClickListener {
    final LineStyleFragment fragment;

    DashedShortClickListener(LineStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Forwards to the fragment's short-dash selection for this icon.
        this.fragment.selectDashedShort();
    }
}
