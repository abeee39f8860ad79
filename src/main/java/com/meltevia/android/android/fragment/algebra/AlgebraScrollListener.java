/*
 * On every scroll, refreshes the fragment's top indicator and shows the keyboard exactly when
 * shouldScrollToEnd holds.
 */
package com.meltevia.android.android.fragment.algebra;

import android.support.v7.widget.RecyclerView;

final class AlgebraScrollListener extends RecyclerView.OnScrollListener {
	final AlgebraFragment fragment;

	AlgebraScrollListener(AlgebraFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrolled(RecyclerView rv, int dx, int dy) {
		this.fragment.updateTopIndicator();
		this.fragment.setKeyboardVisible(this.fragment.shouldScrollToEnd());
	}
}
