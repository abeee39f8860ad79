package com.meltevia.android.android.fragment.material.presentation;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meltevia.android.res.R;

/**
 * Decoration to add space between items. As there are no margins between
 * the items, we will add right and bottom margins to each item. Items in
 * the last column get no right margin and items of the last row get no
 * bottom margin.
 */
public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

	@Override
	public final void getItemOffsets(Rect outRect, View view, RecyclerView parent,
			RecyclerView.State state) {
		// The cast requires a GridLayoutManager; any other layout manager throws
		// ClassCastException here.
		int spanCount =
				((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
		int position = parent.getChildAdapterPosition(view);

		int spaceWidth = view.getResources().getDimensionPixelSize(
				R.dimen.material_grid_spacing);
		int totalItems = parent.getAdapter().getItemCount();

		outRect.left = 0;
		outRect.top = 0;
		outRect.right = spaceWidth;
		outRect.bottom = spaceWidth;

		// last column: no space on the right side
		if (position % spanCount == spanCount - 1) {
			// With 3 columns, positions 2, 5, 8 and so on get no right space.
			outRect.right = 0;
		}
		// last row: no space at the bottom
		if (position >= totalItems - spanCount) {
			// Any of the last spanCount positions counts as the last row: with 3 columns and 7
			// items, positions 4 to 6 get no bottom space.
			outRect.bottom = 0;
		}
	}
}
