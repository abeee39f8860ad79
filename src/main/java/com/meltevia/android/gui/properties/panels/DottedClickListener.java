/*
 * Forwards a tap to the line-style fragment's dotted selection.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class DottedClickListener implements View.OnClickListener {
    final LineStyleFragment fragment;

    DottedClickListener(LineStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectDotted();
    }
}
