/*
 * Click handler that opens the fragment's menu builder with argument 0, whatever view was clicked.
 */
package com.meltevia.android.android.fragment;

import android.view.View;

final class TopTabClickListener implements View.OnClickListener {
	final MainFragment fragment;

	TopTabClickListener(MainFragment myFragment) {
	    fragment = myFragment;
	}
	
	public final void onClick(View v) {
		fragment.menuBuilder.open(0);
	}
}
