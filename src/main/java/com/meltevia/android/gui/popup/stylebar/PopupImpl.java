package com.meltevia.android.gui.popup.stylebar;

import android.content.Context;

import com.meltevia.android.main.AppProvider;

public final class PopupImpl extends StyleBarPopup {

	private Context context;

	/**
	 * @param context
	 *            context used to look up the app
	 */
	public PopupImpl(Context context) {
		// The app is looked up from the given context rather than the global instance.
		this.context = context;
		app = AppProvider.getApp(this.context);
	}

}
