/*
 * Callbacks AlgebraPanel sends as its panel resizes, settles, moves and closes.
 */
package com.meltevia.android.android.settings;

public interface ToolbarColorCallback {
    void onSizeChanged(float height, float width);
    void onLayoutSettled();
    void onProgress(float percent);
    void onCloseStart();
    void onCloseEnd();
}
