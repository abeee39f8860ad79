/*
 * Builds a MaterialListAdapter whose protected fields are filled from one Context: preview size,
 * inflater, app and file queue. The constructor is private, so create is the only entry point.
 */
package com.meltevia.android.android.fragment.material.presentation;

import android.content.Context;
import android.view.LayoutInflater;

import com.meltevia.android.res.R;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.sync.SyncTaskQueue;

public final class MaterialAdapterFactory extends MaterialListAdapter {

	private Context rootContext;

	private MaterialAdapterFactory(Context context) {

		rootContext = context;

		imageSize = rootContext.getResources().getDimensionPixelSize(
				R.dimen.material_image_preview);
		inflater = (LayoutInflater) rootContext.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		app = AppProvider.getApp(rootContext);
		materialFiles = SyncTaskQueue.getInstance(rootContext);

		// items is left null here, so getItemCount reports 0 until a list is assigned.
		this.context = this.rootContext;
	}

	public static MaterialAdapterFactory create(Context context) {
		return new MaterialAdapterFactory(context);
	}
}
