/*
 * Fills AnimationHelper's size fields from resource dimensions in pixels: bottomOffset is keyboard
 * height plus top bar height and offset its rounded value, e.g. 300.4 + 56.3 = 356.7 rounding to
 * 357. Instances come only from create().
 */
package com.meltevia.android.android;

import android.content.Context;
import android.content.res.Resources;

import com.meltevia.android.res.R;

public final class KeyboardAnimationHelper
        extends AnimationHelper
{
    private Context context;

    private KeyboardAnimationHelper(Context context)
    {
        this.context = context;
        Resources resources = this.context.getResources();
        keyboardHeight = resources.getDimension(R.dimen.keyboard_height);
        topBarHeight = resources.getDimension(R.dimen.top_bar_height);
        minHeight = resources.getDimensionPixelSize(R.dimen.algebra_height_with_keyboard_new_ui);
        bottomOffset = keyboardHeight + topBarHeight;
        offset = Math.round(bottomOffset);
    }

    public static KeyboardAnimationHelper create(Context context) {
        return new KeyboardAnimationHelper(context);
    }
}
