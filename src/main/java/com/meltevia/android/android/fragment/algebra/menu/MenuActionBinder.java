/*
 * Connects a menu to a listener: bindListener installs a MenuCallback that uses a selected item's
 * id as an index into items.
 */
package com.meltevia.android.android.fragment.algebra.menu;

import android.annotation.SuppressLint;
import android.support.v7.view.menu.MenuBuilder;

import java.util.List;

import com.meltevia.android.android.fragment.algebra.actions.ActionBase;

/**
 * Class that binds menu click listener to items
 *
 * @param <T> menu item type
 */
public final class MenuActionBinder<T extends ActionBase> {
    private MenuBuilder menu;
    /**
     * Package-private so MenuCallback can read it; positions must match menu item ids, for example
     * id 0 selects the first action.
     */
    List<T> items;

    public MenuActionBinder(MenuBuilder menu, List<T> items) {
        this.menu = menu;
        this.items = items;
    }

    @SuppressLint("RestrictedApi")
    public final void bindListener(MenuActionListener<T> listener) {
        menu.setCallback(new MenuCallback(this, listener));
    }
}
