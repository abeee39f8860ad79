/*
 * Adapter behind the main and exam menus. It holds MenuItem entries in a private list and renders
 * each as a row with text, icon and click listener. notifyEnabled lets populators batch a clear
 * and many adds into one notifyDataSetChanged.
 */
package com.meltevia.android.privatelibrary.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.privatelibrary.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

	public final void add(MenuItem item) {
		items.add(item);
		refresh();
	}

	public final void clear() {
		items.clear();
		refresh();
	}

	private void refresh() {
		if (notifyEnabled) {
			notifyDataSetChanged();
		}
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

	@Override
	public View getView(int index, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so nothing carries over
		// from a recycled row.
		View view = inflater.inflate(R.layout.main_menu_button, parent, false);
		TextView menuText = view.findViewById(R.id.menu_text);
		ImageView menuIcon = view.findViewById(R.id.menu_icon);

		MenuItem item = items.get(index);
		view.setOnClickListener(item.clickListener);
		menuText.setText(item.text);
		menuIcon.setImageResource(item.iconResId);

		return view;
	}

	protected LayoutInflater inflater;
	private List<MenuItem> items = new ArrayList<MenuItem>();
	boolean notifyEnabled = true;
}
