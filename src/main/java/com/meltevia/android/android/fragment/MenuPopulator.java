/*
 * Base for building a menu from a list of action items. The constructor reads the icon alpha,
 * creates an empty list and menu, then calls initItems so the subclass can fill items.
 * populateMenu turns each item into a menu entry with a localized title and a dimmed icon.
 */
package com.meltevia.android.android.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.MenuItem;

import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;
import com.meltevia.android.uilibrary.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuPopulator <T extends com.meltevia.android.android.fragment.algebra.actions.ActionBase> {
	protected List<T> items;
	public MenuBuilder menu;
	protected AppA app;
	protected Context context;
	
	private int iconAlpha;
	
	public MenuPopulator(Context context, AppA app) {
		this.context = context;
		this.app = app;
		iconAlpha = UiUtils.getAlphaFromResource(this.context.getResources(), R.dimen.opacity_icon);

        this.items = new ArrayList<T>();
        this.menu = new MenuBuilder(this.context);
        // initItems runs inside this constructor, before any subclass constructor body, so
        // subclass fields are not assigned yet while it runs.
        this.initItems();
	}
	
    protected abstract void initItems();

	// Clears this populator's own menu, then adds one entry per item to the given menu.
	@SuppressLint("RestrictedApi")
	protected final void populateMenu(MenuBuilder menu, List<T> items) {
    	this.menu.clearAll();
        
    	for (int i = 0; i < items.size(); i++) {
            // The list index is used as both item id and order; for example, the third item gets
            // id 2, so an id maps straight back to items.get(id).
            MenuItem item = menu.add(Menu.NONE, i, i, items.get(i).getTitle(app.localization));
            
            Drawable icon = items.get(i).getIcon(context);
            // mutate gives this drawable its own state, so setting the alpha leaves other users of
            // the same resource unchanged.
            if (icon != null)
            	icon.mutate().setAlpha(iconAlpha);
            
            item.setIcon(icon);
        }
    }
}
