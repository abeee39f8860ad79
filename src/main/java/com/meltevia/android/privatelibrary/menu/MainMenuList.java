/*
 * ListView that starts with its own MainMenuAdapter, which the menu populators cast to
 * MenuAdapter.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Context;
import android.widget.ListView;

public final class MainMenuList extends ListView {

    public MainMenuList(Context context) {
        super(context);
        setAdapter(MainMenuAdapter.create(context));
    }
}
