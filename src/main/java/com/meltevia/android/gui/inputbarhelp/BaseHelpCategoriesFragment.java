/*
 * Builds the category list and the recently-used section of a help screen inside a fragment's
 * view. addCategories inflates one clickable row per category and tags each row with an index: -2
 * and -1 for the two fixed entries taken from the help state, then the integer value of each entry
 * in the state's map o. A click reads that tag back and hands it to the hosting activity's
 * selectCommand, so the host must be an InputBarHelpActivityBase. refreshLastUsedCommands rebuilds
 * the recent list from app.aG. The view fields must be assigned by a subclass before any of these
 * methods run.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltevia.android.android.activity.InputBarHelpActivityBase;
import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;

import java.util.ArrayList;
import java.util.Map;

public class BaseHelpCategoriesFragment extends Fragment implements View.OnClickListener {

	protected AppA app;
	protected ViewGroup animatedContainer;
	protected TextView lastUsedHeader;
	protected ViewGroup lastUsedContainer;
	protected View categoriesDivider;
	protected ViewGroup categoriesContainer;

	protected final void setLastUsedHeaderText() {
		String label = app.localization.b("RecentlyUsed");
		lastUsedHeader.setText(label);
		lastUsedHeader.setContentDescription(label);
	}

	protected final void addCategories() {
		InputBarHelpState inputState = app.p().getInputBarHelpState();

		// The indices -2 and -1 match the two special cases that InputBarHelpState checks in
		// getSelectedIndex-based lookups, so these rows select the fixed collections rather than
		// an entry of list p.
		addCategoryView(-2, inputState.h());
		addCategoryView(-1, inputState.i());

		for (Map.Entry<String, Integer> categoryEntry : inputState.o.entrySet()) {
			String name = categoryEntry.getKey();
			int index = categoryEntry.getValue();
			addCategoryView(index, name);
		}
	}

	private void addCategoryView(int index, String name) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		FrameLayout categoryView = (FrameLayout) inflater.inflate(
				R.layout.input_bar_help_category, getPlaceholderParent(), false);
		((TextView) categoryView.findViewById(R.id.category_text)).setText(name);
		// The tag is a boxed Integer, and onClick unboxes it with an int cast.
		categoryView.setTag(index);
		categoryView.setOnClickListener(this);
		categoriesContainer.addView(categoryView);
	}

	private LinearLayout placeholderParent;

	// parent used only to resolve the layout params of inflated views
	private LinearLayout getPlaceholderParent() {
		// A single parent is created lazily and reused. Because inflation passes attachToRoot
		// false, rows are never added to it; it only decides which LayoutParams the inflated root
		// receives.
		return placeholderParent == null ? (placeholderParent = new LinearLayout(getContext()))
				: placeholderParent;
	}

	@Override
	public void onClick(View v) {
		// Only rows made by addCategoryView carry an Integer tag, so this listener must not be set
		// on other views.
		int index = (int) v.getTag();
		((InputBarHelpActivityBase) getContext()).selectCommand(index);
	}

	public final void refreshLastUsedCommands() {
		// Fragment might be detached from view when this is called
		if (lastUsedContainer == null)
			return;
		Context context = getContext();
		if (context == null)
			return;

		lastUsedContainer.removeAllViews();

		ArrayList<String> lastUsedCommands = app.aG;
		// With no recent commands, the header and divider are hidden and the container stays
		// empty, because it was cleared above.
		if (lastUsedCommands == null || lastUsedCommands.size() == 0) {
			lastUsedHeader.setVisibility(View.GONE);
			categoriesDivider.setVisibility(View.GONE);
			return;
		} else {
			lastUsedHeader.setVisibility(View.VISIBLE);
			categoriesDivider.setVisibility(View.VISIBLE);
		}

		LayoutInflater inflater = LayoutInflater.from(context);

		// Walks from the newest entry backwards and takes at most five. With a size of 7, i runs
		// 6, 5, 4, 3, 2. With a size of 3, i runs 2, 1, 0.
		for (int i = lastUsedCommands.size() - 1; i >= 0 && i >= lastUsedCommands.size() - 5; --i) {
			String command = lastUsedCommands.get(i);
			RelativeLayout commandView = (RelativeLayout) inflater.inflate(
					R.layout.input_bar_help_command, getPlaceholderParent(), false);
			((InputBarHelpActivityBase) context).setCommandText(commandView, command);
			lastUsedContainer.addView(commandView);
		}
	}
}
