package com.meltevia.android.android.fragment.algebra.menu;

import com.meltevia.android.android.fragment.algebra.actions.ActionBase;

/**
 * Menu action listener
 *
 * @param <T> menu item type
 */
public interface MenuActionListener<T extends ActionBase> {
    /**
     * Called with the item whose list index equals the selected menu item id.
     */
    void onItemSelected(T item);
}
