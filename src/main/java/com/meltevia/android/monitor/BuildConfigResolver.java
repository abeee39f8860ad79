package com.meltevia.android.monitor;

import android.content.Context;

/**
 * Finds the BuildConfig class that the build generated for the app's package.
 */
public final class BuildConfigResolver {

    /**
     * @return the class {@code <package>.BuildConfig} for the context's package, or null when the
     * context is null or the class is missing
     */
    public static Class<?> resolve(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // getPackageName gives the application id. When that differs from the package the code
            // was built in, no class is found and null is returned.
            return Class.forName(context.getPackageName() + ".BuildConfig");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
