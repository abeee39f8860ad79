/*
 * Raises a view's elevation to the action-bar elevation while a scrolled view is away from its
 * top, and lowers it to zero at the top. Two animators are built once in the constructor, and
 * onScrolled chooses between them.
 */
package com.meltevia.android.gui.properties;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import com.meltevia.android.res.R;

public final class ScrollCaptionHelper {

	private View view;
	private ObjectAnimator showAnimator;
	private ObjectAnimator hideAnimator;
	private float elevation;

	public ScrollCaptionHelper(View view) {
		this.view = view;
		// Read once. Both animators and the checks in onScrolled compare against this value.
		this.elevation = view.getContext().getResources().getDimension(R.dimen.action_bar_elevation_compat);
		this.showAnimator = ObjectAnimator.ofFloat(this.view, "elevation", 0, elevation);
		this.hideAnimator = ObjectAnimator.ofFloat(this.view, "elevation", elevation, 0);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public final void onScrolled(View scrollView) {
		// Elevation exists only from Lollipop on, so older levels return at once, as does a null
		// scroll view.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
			return;
		if (scrollView == null)
			return;
		// -1 asks whether the view can still scroll up. Each animator starts only when the
		// elevation is not already at its target and that animator is not running, so repeated
		// scroll events do not restart it.
		if (scrollView.canScrollVertically(-1)) {
            if (view.getElevation() != elevation && !showAnimator.isRunning()) {
				showAnimator.start();
			}
		} else {
            if (view.getElevation() != 0 && !hideAnimator.isRunning()) {
				hideAnimator.start();
			}
		}
	}

}
