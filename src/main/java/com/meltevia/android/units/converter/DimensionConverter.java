package com.meltevia.android.units.converter;

/**
 * Converts density-independent sizes to pixels.
 */
public interface DimensionConverter {

    /**
     * @param dp size in density-independent pixels
     * @return the size in pixels, rounded to the nearest pixel
     */
    int toPixels(int dp);
}
