/*
 * Lazily created singleton of StylingBarBase, built on the application context at the first
 * getInstance call and reused after that. initialize sets app from that context before refresh,
 * which needs it.
 */
package com.meltevia.android.gui.properties.panels;

import android.content.Context;
import com.meltevia.android.main.AppProvider;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StylingBarHolder extends StylingBarBase {
    private static StylingBarHolder instance;
    private Context context;

    private StylingBarHolder(Context context) {
        this.context = context;
    }

    public static StylingBarHolder getInstance(Context context) {
        if (instance == null) {
            // No view-change notifier is active while the shared instance is built.
            OnViewChangedNotifier currentBus = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored, so the singleton does not keep the calling
            // activity.
            instance = new StylingBarHolder(context.getApplicationContext());
            instance.initialize();
            OnViewChangedNotifier.replaceNotifier(currentBus);
        }
        return instance;
    }

    private void initialize() {
        this.app = AppProvider.getApp(this.context);
        refresh();
    }
}
