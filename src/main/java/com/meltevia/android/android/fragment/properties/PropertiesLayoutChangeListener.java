package com.meltevia.android.android.fragment.properties;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * When the list gets shorter, as when the keyboard comes up for a text row, the row holding the
 * focus is scrolled back into view.
 */
final class PropertiesLayoutChangeListener implements View.OnLayoutChangeListener {
	final PropertiesFragment fragment;

	PropertiesLayoutChangeListener(PropertiesFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onLayoutChange(View view, int left, int top, int right, int bottom,
			int oldLeft, int oldTop, int oldRight, int oldBottom) {
		RecyclerView list = fragment.recyclerView;
		// Nothing happens when the list grows or keeps its height; only a shrink can push the
		// focused row out of view.
		if (list == null || bottom - top >= oldBottom - oldTop) {
			return;
		}
		// getFocusedChild gives the direct child holding the focus, which may be the row around a
		// focused text field.
		View focused = list.getFocusedChild();
		if (focused != null) {
			int position = list.getChildAdapterPosition(focused);
			// A child with no adapter position is skipped rather than scrolled to.
			if (position != RecyclerView.NO_POSITION) {
				list.smoothScrollToPosition(position);
			}
		}
	}
}
