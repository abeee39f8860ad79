/*
 * Concrete AppMenuAdapter made through create, which fills the inherited inflater and app fields
 * from the given context so that getView can inflate rows.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Context;
import android.view.LayoutInflater;

import com.meltevia.android.main.AppProvider;

public final class DefaultAppMenuAdapter extends AppMenuAdapter {

	public static DefaultAppMenuAdapter create(Context context) {
		return new DefaultAppMenuAdapter(context);
	}

	private Context context;

	private DefaultAppMenuAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		app = AppProvider.getApp(this.context);
	}

}
