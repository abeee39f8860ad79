/*
 * List adapter for a menu of apps. getView renders each entry as an AppMenuItem with its text,
 * icon and click listener, plus a download button that is visible only for downloadable items.
 * Subclasses set inflater and app.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.main.AppA;
import com.meltevia.android.privatelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class AppMenuAdapter extends BaseAdapter {

	public final void setNotifyEnabled(boolean enabled) {
		notifyEnabled = enabled;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	/**
	 * With notifyEnabled false, a caller can add many items and then notify once.
	 */
	public final void add(MenuItem item) {
		items.add(item);
		if (notifyEnabled) {
			notifyDataSetChanged();
		}
	}

	@Override
	public View getView(int index, View view, ViewGroup parent) {
		// Recycled rows are reused, and every field and both listeners are set again below, so
		// nothing from the row's previous item remains.
		boolean reuse = view != null;
		if (!reuse) {
			view = inflater.inflate(R.layout.math_apps_menu_button, parent, false);
		}
		TextView menuText = view.findViewById(R.id.menu_text);
		ImageView menuIcon = view.findViewById(R.id.menu_icon);

		// The cast means every added item must be an AppMenuItem, or rendering throws
		// ClassCastException.
		AppMenuItem item = (AppMenuItem) getItem(index);
		view.setOnClickListener(item.clickListener);
		menuText.setText(item.text);
		menuIcon.setImageResource(item.iconResId);

		View download = view.findViewById(R.id.menu_download);
		if (item.downloadable) {
			download.setVisibility(View.VISIBLE);
			download.setOnClickListener(item.clickListener);
		} else {
			download.setVisibility(View.GONE);
			download.setOnClickListener(null);
		}

		return view;
	}

	protected AppA app;
	protected LayoutInflater inflater;
	protected List<MenuItem> items = new ArrayList<MenuItem>();
	protected boolean notifyEnabled = true;

}
