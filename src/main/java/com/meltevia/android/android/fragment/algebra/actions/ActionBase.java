/*
 * Common contract for menu actions: each supplies a title from the given localization object and
 * an icon drawable for a context.
 */
package com.meltevia.android.android.fragment.algebra.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import org.obnenex.common.main.s;

public interface ActionBase {
    String getTitle(s localization);

    Drawable getIcon(Context context);
}
