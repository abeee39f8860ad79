/*
 * Handles taps on the empty-point icon by selecting index 2 through selectDashedShort, which
 * matches pointStyleResource's empty drawable.
 */
package com.meltevia.android.gui.properties.panels;

import android.view.View;

final class PointEmptyClickListener implements View.OnClickListener {
    final PointStyleFragment fragment;

    PointEmptyClickListener(PointStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.selectDashedShort();
    }
}
