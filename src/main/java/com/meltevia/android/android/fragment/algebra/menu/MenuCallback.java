/*
 * Turns a menu selection into an action: the item id indexes the binder's item list, and the
 * action found there is handed to the listener.
 */
package com.meltevia.android.android.fragment.algebra.menu;

import android.support.v7.view.menu.MenuBuilder;
import android.view.MenuItem;

import com.meltevia.android.android.fragment.algebra.actions.ActionBase;

final class MenuCallback implements MenuBuilder.Callback {

    final MenuActionBinder owner;
    final MenuActionListener listener;

    MenuCallback(MenuActionBinder owner, MenuActionListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder builder, MenuItem item) {
        int id = item.getItemId();
        // Returns false, leaving the click unhandled, when no list is bound or the slot is null;
        // an id past the end throws IndexOutOfBoundsException from get.
        if (owner.items == null || owner.items.get(id) == null) {
            return false;
        } else {
            this.listener.onItemSelected((ActionBase) owner.items.get(id));
            return true;
        }
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {

    }
}
