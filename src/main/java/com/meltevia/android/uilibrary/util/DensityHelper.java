/*
 * Converts between dp, pixels and sp using the display metrics read when constructed.
 */
package com.meltevia.android.uilibrary.util;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DensityHelper {
  public DisplayMetrics metrics;

  public DensityHelper(Context context) {
    metrics = context.getResources().getDisplayMetrics();
  }

  public final int dpToPx(float dp) {
    // Rounds to the nearest pixel: 13dp at density 1.5 is 19.5, giving 20.
    return Math.round(dp * metrics.density);
  }

  public final float pxToSp(float px) {
    // Divides by the font-scaled density and returns an unrounded float.
    return px / metrics.scaledDensity;
  }
}
