/*
 * Performs a refresh posted by AppController.refreshAsync. It records controller.a() and refreshes
 * the view. Then it either hands the follow-up work to an UpdateRunnable on the main handler, or
 * does the reload and callback itself.
 */
package com.meltevia.android.gui;

import com.meltevia.android.main.AppA;
import com.meltevia.android.plugin.GgbApiA;

final class RefreshRunnable implements Runnable {
    final AppController controller;
    final boolean onMainThread;
    final GgbApiA.Callback callback;
    final boolean reload;

    RefreshRunnable(AppController appController, boolean showUi, GgbApiA.Callback callback, boolean onlyIfChanged) {
        this.controller = appController;
        this.onMainThread = showUi;
        this.callback = callback;
        this.reload = onlyIfChanged;
    }

    @Override
    public void run() {
        try {
            // Captured before the refresh so UpdateRunnable can tell whether this state flipped.
            boolean wasOn = controller.a();
            controller.view.refresh();
            if (onMainThread) {
                controller.mainHandler.post(new UpdateRunnable(controller, wasOn, reload, callback));
            } else {
                if (reload) {
                    controller.reloadInBackground();
                }
                if (callback != null) {
                    AppA.handler.post(new CallbackRunnable(controller, callback));
                }
            }
            controller.f.ak().a(true);
            controller.f.aE().a();
        } catch (Throwable th) {
            if (reload) {
                controller.reloadInBackground();
            }
        }
    }
}
