/*
 * Forwards a tap on the long-dash icon to the line-style fragment's selectDashedLong.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class DashedLongClickListener implements View.OnClickListener {
    final LineStyleFragment fragment;

    DashedLongClickListener(LineStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectDashedLong();
    }
}
