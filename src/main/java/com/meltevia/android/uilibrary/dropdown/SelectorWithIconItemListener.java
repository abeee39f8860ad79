/*
 * When a popup item is picked, shows that item's icon in the selector's icon view, then passes the
 * selector and position to its click listener when one is set.
 */
package com.meltevia.android.uilibrary.dropdown;

final class SelectorWithIconItemListener implements ItemSelectListener {
    final SelectorWithIcon selectorWithIcon;

    SelectorWithIconItemListener(SelectorWithIcon selectorWithIcon) {
        this.selectorWithIcon = selectorWithIcon;
    }

    @Override
    public final void onItemSelected(int position) {
        selectorWithIcon.selectedIcon.setImageDrawable(selectorWithIcon.popup.getIcon(position));
        if (selectorWithIcon.listener != null) {
            selectorWithIcon.listener.onItemClick(selectorWithIcon, position);
        }
    }
}
