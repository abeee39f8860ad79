package com.meltevia.android.export;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.meltevia.android.plugin.GgbApiA;

import org.obnenex.common.euclidian.EuclidianView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Pictures of the graphics: drawn into a bitmap, and saved as a PNG where the FileProvider
 * shares it from (the app's cache).
 */
public final class ImageExporter {

    /** Name of the exported picture in the cache. */
    static final String FILE_NAME = "graphics.png";

    private ImageExporter() {
    }

    /**
     * @param api the app's API to the construction the view shows
     * @param view the graphics view to draw
     * @return the graphics drawn at the size, or null when the size is empty
     */
    public static Bitmap createBitmap(GgbApiA api, EuclidianView view, int width, int height) {
        // Bitmap.createBitmap throws for a zero or negative size, so null is returned first.
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The view is sized to the bitmap before it draws, and it keeps that size afterwards.
        view.setSize(width, height);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * @return the PNG file the bitmap was written to, or null when it could not be written
     */
    public static File saveToFile(Bitmap bitmap, Context context) {
        // The name is fixed, so each export overwrites the last one in the cache.
        File file = new File(context.getCacheDir(), FILE_NAME);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect. A failed compress gives null.
            // The stream is closed in every case.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
