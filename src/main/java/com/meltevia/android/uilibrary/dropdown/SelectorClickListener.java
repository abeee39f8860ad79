/*
 * Shows the stored selector's popup as a drop-down anchored to that selector; the clicked view
 * passed in is ignored.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.view.View;

final class SelectorClickListener implements View.OnClickListener {
    final Selector selector;

    SelectorClickListener(Selector selector) {
        this.selector = selector;
    }

    @Override
    public final void onClick(View v) {
        selector.popup.showAsDropDown(selector);
    }
}
