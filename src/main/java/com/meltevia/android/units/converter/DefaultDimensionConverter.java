package com.meltevia.android.units.converter;

import android.content.Context;

/**
 * Converts with the display density of the given context: at density 2, 24 dp are 48 px.
 */
public final class DefaultDimensionConverter implements DimensionConverter {

    private final Context context;

    public DefaultDimensionConverter(Context context) {
        this.context = context;
    }

    @Override
    public int toPixels(int dp) {
        // Density is read on each call. Example: at 1.5, 5 dp are 7.5, rounded to 8 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
