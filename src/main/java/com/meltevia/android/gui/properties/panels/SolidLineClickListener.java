/*
 * Forwards a tap on the solid-line icon to the line-style fragment's selectSolid.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class SolidLineClickListener implements View.OnClickListener {
    final LineStyleFragment fragment;

    SolidLineClickListener(LineStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectSolid();
    }
}
