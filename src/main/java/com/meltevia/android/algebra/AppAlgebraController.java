/*
 * Android entry point: takes app from AppProvider for the context, then runs initialize() before
 * registerSettingsListener(), which needs the kernel that initialize() sets.
 */
package com.meltevia.android.algebra;

import android.content.Context;

import com.meltevia.android.main.AppProvider;

public final class AppAlgebraController extends AlgebraController
{
    private Context context;

    public AppAlgebraController(Context context)
    {
        this.context = context;
        app = AppProvider.getApp(this.context);
        initialize();
        registerSettingsListener();
    }
}
