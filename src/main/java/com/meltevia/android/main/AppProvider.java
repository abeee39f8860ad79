package com.meltevia.android.main;

import android.content.Context;

/**
 * Gives the app. It is made on the first call, for the application, and is the same for every
 * context of that application from then on.
 */
public final class AppProvider {

    /**
     * Read and replaced only inside the synchronized getApp, under the class lock.
     */
    private static AppA app;

    private AppProvider() {
    }

    /**
     * @param context any context of the app
     * @return the app
     */
    public static synchronized AppA getApp(Context context) {
        Context appContext = context.getApplicationContext();
        // A context without an application context is used as it is.
        if (appContext == null) {
            appContext = context;
        }
        // A new application (a new process, or a new test) gets a new app.
        if (app == null || app.context != appContext) {
            // Contexts are compared by identity, so any other application context replaces the
            // stored app.
            app = new AppA(appContext);
            // The algebra view asks for the app, so it is made once the app is stored.
            app.algebraController = new com.meltevia.android.algebra.AppAlgebraController(appContext);
        }
        return app;
    }
}
