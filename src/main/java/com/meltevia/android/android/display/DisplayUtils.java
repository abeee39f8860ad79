package com.meltevia.android.android.display;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public final class DisplayUtils {
    // Width of 320dp at most, leaving at least 96dp of the screen width free.
    public static int getGridColumns(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        final float density = context.getResources().getDisplayMetrics().density;
        final double MIN_COL_WIDTH = 320.0F * density;
        final double PREF_COL_WIDTH = 96.0F * density;

        // Rounds each dp size to whole pixels; at density 2.0 a 1000px-wide screen gives min(640,
        // 1000 - 192) = 640. On narrow screens the result can fall below 320dp, and it goes
        // negative once the width is under 96dp.
        return Math.min((int) (MIN_COL_WIDTH + 0.5), width - (int) (PREF_COL_WIDTH + 0.5));
    }
}
