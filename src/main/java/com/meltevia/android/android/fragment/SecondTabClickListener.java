/*
 * Click handler that calls setSidebarOpen on the fragment with the argument 1 on every click,
 * whatever view was clicked.
 */
package com.meltevia.android.android.fragment;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
    final MainFragment fragment;

    SecondTabClickListener(MainFragment myFragment) {
        fragment = myFragment;
    }

	public final void onClick(View v) {
		fragment.setSidebarOpen(1);
	}
}
