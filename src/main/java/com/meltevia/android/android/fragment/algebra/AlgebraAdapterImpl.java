/*
 * Builds the algebra list adapter from a context by filling in the layout inflater, the app and
 * the superclass's own context field, which this class's context field hides. The view pool is set
 * up last, after those fields are in place.
 */
package com.meltevia.android.android.fragment.algebra;

import android.content.Context;
import android.view.LayoutInflater;

import com.meltevia.android.main.AppProvider;

public final class AlgebraAdapterImpl extends AlgebraAdapter {

	private Context context;

	private AlgebraAdapterImpl(Context context) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.app = AppProvider.getApp(this.context);
		super.context = this.context;
		initViewPool();
	}

	public static AlgebraAdapterImpl create(Context context) {
		return new AlgebraAdapterImpl(context);
	}
}
