/*
 * Factory-created subclass of ColorScheme that only stores the context passed to create; it adds
 * no behavior of its own.
 */
package com.meltevia.android.android.fade;

import android.content.Context;

public final class ColorSchemeProvider extends ColorScheme {
    private Context context;

    private ColorSchemeProvider(Context context) {
        this.context = context;
    }

    public static ColorSchemeProvider create(Context context) {
        return new ColorSchemeProvider(context);
    }
}
