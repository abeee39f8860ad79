/*
 * Holder for one menu row's label, drawable resource ID and click listener, which the adapters
 * copy into each row.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.View;

public class MenuItem {
	public MenuItem(String text, int iconResId,
			View.OnClickListener clickListener) {
		this.text = text;
		this.iconResId = iconResId;
		this.clickListener = clickListener;
	}

	String text;
	int iconResId;
	View.OnClickListener clickListener;
}
