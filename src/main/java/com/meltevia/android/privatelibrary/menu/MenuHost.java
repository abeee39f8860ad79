/*
 * Something that can close the menu and hand out its Activity.
 */
package com.meltevia.android.privatelibrary.menu;

import android.app.Activity;

public interface MenuHost {
	void closeMenu();

	Activity getActivity();
}
