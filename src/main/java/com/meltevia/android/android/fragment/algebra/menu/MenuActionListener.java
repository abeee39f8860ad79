package com.meltevia.android.android.fragment.algebra.menu;

import com.meltevia.android.android.fragment.algebra.menu.items.AlgebraMenuItemBase;

/**
 * Menu action listener
 *
 * @param <T> menu item type
 */
public interface MenuActionListener<T extends AlgebraMenuItemBase> {
    /**
     * Called with the item whose list index equals the selected menu item id.
     */
    void onItemSelected(T item);
}
