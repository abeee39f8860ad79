/*
 * Configures Glide with a disk cache in the app's internal cache directory, capped at cacheSize
 * bytes, and RGB_565 as the preferred bitmap decode format; no components are registered.
 */
package com.meltevia.android.android;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;

/**
 * Glide缓存
 */

public class CustomGlideModule implements com.bumptech.glide.module.GlideModule
{
    /**
     * 50 x 1024 x 1024 = 52,428,800 bytes.
     */
    int cacheSize = 50 * 1024 * 1024;

    @Override
    public final void applyOptions(Context context, GlideBuilder builder)
    {
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory(context, cacheSize));
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
    }

    @Override
    public final void registerComponents(Context context, com.bumptech.glide.Glide glide)
    {
        // No custom components: only the options above are changed.
    }
}
