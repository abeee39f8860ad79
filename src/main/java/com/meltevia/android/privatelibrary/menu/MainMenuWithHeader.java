/*
 * Vertical container for the side menu. Every constructor adds a MainMenuList, and setMenuHeader
 * later inserts a header above it. The header gets a fixed height from resources and padding on
 * the left, top and right. setUserWindowMarginForStatusBar then grows both its height and its top
 * padding by the status bar height.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.meltevia.android.privatelibrary.R;

public class MainMenuWithHeader extends LinearLayout {
	private MainMenuList listView;
	private View header;
	
	public MainMenuWithHeader(Context context) {
		super(context);
		init(context);
	}

	public MainMenuWithHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public MainMenuWithHeader(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		setOrientation(VERTICAL);
		
		setListView(context);
	}
	
	public void setMenuHeader(View header) {
		this.header = header;
		// Index 0 places the header above the list, which init has already added.
		addView(this.header, 0);
		
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				(int) getResources().getDimension(
						R.dimen.menu_user_window_height));
		this.header.setLayoutParams(params);

		this.header.setBackgroundColor(getResources().getColor(
				R.color.primary_purple));
		this.header.setPadding((int) getResources().getDimension(
				R.dimen.activity_horizontal_margin), (int) getResources()
				.getDimension(R.dimen.activity_horizontal_margin),
				(int) getResources().getDimension(
						R.dimen.activity_horizontal_margin), 0);
	}
	
	private void setListView(Context context) {
		// All three constructors run this, so getMainMenuList never returns null.
		listView = new MainMenuList(context);
		addView(listView);
		
		listView.setBackgroundColor(getResources().getColor(
				R.color.white));
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		listView.setPadding(0, (int) getResources().getDimension(
				R.dimen.list_top_padding), 0, 0);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		listView.setDividerHeight(0);
		listView.setDivider(getResources().getDrawable(R.color.transparent));
		listView.setLayoutParams(params);
	}
	
	public void setUserWindowMarginForStatusBar(int statusBarHeight) {
		// Without a header this does nothing, so call it after setMenuHeader. Each call adds
		// again: with a 200 px header and a 24 px status bar, one call gives 224 px and 24 px more
		// top padding, and two calls give 248 px.
		if (header != null) {
			ViewGroup.LayoutParams params = header.getLayoutParams();
			((LinearLayout.LayoutParams) params).height = ((LinearLayout.LayoutParams) params).height
					+ statusBarHeight;
			header.setPadding(header.getPaddingLeft(), header.getPaddingTop()
					+ statusBarHeight, header.getPaddingRight(),
					header.getPaddingBottom());
		}
	}
	
	public MainMenuList getMainMenuList() {
		return listView;
	}
}
