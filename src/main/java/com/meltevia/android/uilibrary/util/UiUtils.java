/*
 * Static view helpers: reading an activity's visible display frame, turning a float resource into
 * a 0 to 255 alpha, checking the SDK level, and resolving the theme's selectable-item background.
 */
package com.meltevia.android.uilibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import com.meltevia.android.uilibrary.R;

public final class UiUtils {
  public static int getStatusBarHeight(Activity activity) {
    // A null activity gives 0. Otherwise the visible frame's top is used as the status bar height.
    if (activity == null) return 0;

    return getVisibleFrame(activity).top;
  }

  public static Rect getVisibleFrame(Activity activity) {
    Rect visibleFrame = new Rect();
    View decor = activity.getWindow().getDecorView();
    // Fills the rect with the part of the screen the decor view's window can show, outside system
    // bars.
    decor.getWindowVisibleDisplayFrame(visibleFrame);

    return visibleFrame;
  }

  public static int getAlphaFromResource(Resources resources, int resId) {
    TypedValue value = new TypedValue();
    // The true flag resolves references, and the value is read as a float: 0.38 becomes
    // round(96.9) = 97.
    resources.getValue(resId, value, true);
    return Math.round(value.getFloat() * 255);
  }

  public static boolean isPreLollipop() {
    return !UiUtils.isSdkAtLeast(Build.VERSION_CODES.LOLLIPOP);
  }

  public static int getSelectableBackground(Context context) {
    TypedValue selectableItemBackground = new TypedValue();
    int backgroundAttr =
        isPreLollipop() ? R.attr.selectableItemBackground : android.R.attr.selectableItemBackground;
    context.getTheme().resolveAttribute(backgroundAttr, selectableItemBackground, true);

    return selectableItemBackground.resourceId;
  }

  public static boolean isSdkAtLeast(int api) {
    return Build.VERSION.SDK_INT >= api;
  }
}
