package com.meltevia.android.android;

import android.content.Context;

import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Glide缓存
 */

public class CustomGlideModule implements com.bumptech.glide.e.a_2
{
    /**
     * Cache size in bytes, 50 × 1024 × 1024 = 52,428,800 (50 MiB).
     */
    int cacheSize = 50 * 1024 * 1024;

    @Override
    public final void a(Context context, f_2 builder)
    {
        builder.h = new com.bumptech.glide.load.b.b.f(context, cacheSize);
        // RGB_565 needs 2 bytes per pixel instead of 4 but has no alpha.
        builder.g = DecodeFormat.PREFER_RGB_565;
    }
}
