/*
 * Click handler that acts only when the fragment's algebra fragment exists: it calls that
 * fragment's addHideAnimation with null and 0, then focuses its empty input.
 */
package com.meltevia.android.android.fragment;

import android.view.View;

import com.meltevia.android.android.fragment.algebra.AlgebraFragment;

final class AlgebraClickListener implements View.OnClickListener {
	final MainFragment fragment;

	AlgebraClickListener(MainFragment myFragment) {
	    fragment = myFragment;
	}
	public final void onClick(View v) {
		if (fragment.algebraFragment != null) {
			final AlgebraFragment fragment_algebra = fragment.algebraFragment;
			fragment_algebra.addHideAnimation(null, 0F);
			fragment_algebra.focusEmptyInput();
		}	
	}
}
