package com.meltevia.android.graphics;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.Window;

/**
 * Pictures of what is on screen.
 */
public final class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * @param window a window on screen
     * @return a picture of the window's views, or null when the window has no views or they are
     * not laid out yet
     */
    public static Bitmap captureWindow(Window window) {
        // peekDecorView does not create the decor view, so it is null when the window has none
        // yet.
        View view = window == null ? null : window.peekDecorView();
        // The width and height are 0 until layout, and createBitmap would throw on a 0 size.
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
