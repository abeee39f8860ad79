/*
 * Shows the stored icon selector's popup as a drop-down anchored to that selector; the clicked
 * view passed in is ignored.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.view.View;

final class SelectorWithIconClickListener implements View.OnClickListener {
    final SelectorWithIcon selectorWithIcon;

    SelectorWithIconClickListener(SelectorWithIcon selectorWithIcon) {
        this.selectorWithIcon = selectorWithIcon;
    }

    @Override
    public final void onClick(View v) {
        selectorWithIcon.popup.showAsDropDown(selectorWithIcon);
    }
}
