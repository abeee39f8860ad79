/*
 * Layout listener that shows or hides the separators around a scrolling view after each layout
 * pass.
 */
package com.meltevia.android.gui.formula;

import android.view.View;

import com.meltevia.android.resources.R;

final class ScrollSeparatorListener implements View.OnLayoutChangeListener {
	
	final DialogShowListener owner;
	
	ScrollSeparatorListener (final DialogShowListener listener) {
		
		owner = listener;

	}
	
	@Override
	public final void onLayoutChange(final View view, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
		
		// separators are only shown while the content can scroll
		final int visibility;
		// Direction 1 checks downward scrolling and -1 checks upward; content that fits entirely
		// returns false for both, so the separators become GONE.
		if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
			visibility = View.VISIBLE;
		} else {
			visibility = View.GONE;
		}
		// Both separator ids are searched within the scroll view's direct parent, so they must lie
		// inside that parent or findViewById returns null.
		final View parent = (View) view.getParent();
		parent.findViewById(R.id.upper_separator).setVisibility(visibility);
		parent.findViewById(R.id.lower_separator).setVisibility(visibility);

	}
	
}
