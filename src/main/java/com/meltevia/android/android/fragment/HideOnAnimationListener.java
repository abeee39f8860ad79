/*
 * Adjusts the main fragment's floating buttons and algebra panel at the start and end of an
 * animation. secondFragmentType is read at both points, so a change made during the animation
 * affects only the end step.
 */
package com.meltevia.android.android.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideOnAnimationListener extends AnimatorListenerAdapter {
    final boolean hideDuringAnimation;
    final MainFragment fragment;

    HideOnAnimationListener(MainFragment myFragment, boolean hideDuringAnimation) {
        fragment = myFragment;
        this.hideDuringAnimation = hideDuringAnimation;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // Types 1, 0 and 2 each hide a different set of buttons at the start; any other value
        // hides none.
        if (fragment.secondFragmentType == 1) {
            fragment.setAddFabVisible(false);
        } else if (fragment.secondFragmentType == 0) {
            fragment.updateAlgebraVisibility();
            fragment.setTableFabVisible(false);
        } else if (fragment.secondFragmentType == 2) {
            fragment.setAddFabVisible(false);
            fragment.setTableFabVisible(false);
        }
        // With hideDuringAnimation set, the algebra panel is invisible for the length of the
        // animation and is made visible again in onAnimationEnd.
        if (hideDuringAnimation)
            fragment.algebraPanel.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (fragment.secondFragmentType == 1) {
            fragment.setTableFabVisible(true);
            fragment.updateAlgebraVisibility();
        } else if (fragment.secondFragmentType == 0 && fragment.algebraFragment != null) {
            fragment.algebraFragment.refreshScrollFocus();
        }
        if (hideDuringAnimation)
            fragment.algebraPanel.setVisibility(View.VISIBLE);
    }
}
