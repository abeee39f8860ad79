/*
 * When a popup item is picked, shows that item's text in the selector, then passes the position to
 * the selector's click listener if one is set.
 */
package com.meltevia.android.uilibrary.dropdown;

final class SelectorItemListener implements ItemSelectListener {
    final Selector selector;

    SelectorItemListener(Selector selector) {
        this.selector = selector;
    }
    @Override
    public final void onItemSelected(int position) {
        selector.selectedOption.setText(selector.popup.getSelectedText(position));
        if (selector.listener != null) {
            selector.listener.onItemClick(selector, position);
        }
    }
}
