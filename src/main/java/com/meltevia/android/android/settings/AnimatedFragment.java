/*
 * Makes a child fragment fade out instead of vanishing when its parent fragment is removed. The
 * fade is given the same length as the parent's own exit animation, read from the parent, or 250
 * ms when that cannot be read.
 */
package com.meltevia.android.android.settings;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Field;

public class AnimatedFragment extends Fragment {

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int
            nextAnim) {
        Fragment parent = getParentFragment();
        // While the parent is being removed, fade out over the parent's
        // animation duration
        if (!enter && parent != null && parent.isRemoving()) {
            Animation zeroDurationAnim = new AlphaAnimation(1, 0);
            zeroDurationAnim.setDuration(getAnimationDuration(parent));
            return zeroDurationAnim;
        } else {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
    }

    /**
     * Reads the parent's pending animation resource id from the Fragment field mNextAnim by
     * reflection, loads that animation and returns its duration. A missing field, a blocked
     * access, a resource that cannot be found or a null animation all give 250 ms.
     */
    private static long getAnimationDuration(Fragment fragment) {
        long defaultDuration = 250;
        try {
            Field nextAnim = Fragment.class.getDeclaredField("mNextAnim");
            nextAnim.setAccessible(true);
            int id = nextAnim.getInt(fragment);
            Animation anim = AnimationUtils.loadAnimation(fragment
                    .getActivity(), id);

            if (anim == null) {
                return defaultDuration;
            }

            return anim.getDuration();
        } catch (
                NoSuchFieldException
                        | IllegalAccessException
                        | Resources.NotFoundException ignored
                ) {
        }
        return defaultDuration;

    }
}
