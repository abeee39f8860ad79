/*
 * Finishes a refresh on the main thread. It compares controller.a() with the value captured before
 * the refresh. If the value changed it calls refreshLayout on the app view, otherwise
 * restoreLayout. It then reloads if asked and posts the callback to AppA.handler.
 */
package com.meltevia.android.gui;

import com.meltevia.android.main.AppA;
import com.meltevia.android.plugin.GgbApiA;

final class UpdateRunnable implements Runnable {
    final AppController controller;
    final boolean ready;
    final boolean reload;
    final GgbApiA.Callback callback;

    UpdateRunnable(AppController appController, boolean wasOn, boolean showUi, GgbApiA.Callback callback) {
        this.controller = appController;
        this.ready = wasOn;
        this.reload = showUi;
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean isOn = ready != controller.a();
        if (isOn) {
            controller.app.appView.refreshLayout();
        } else {
            controller.app.appView.restoreLayout();
        }
        if (reload) {
            controller.reloadInBackground();
        }
        if (callback != null) {
            AppA.handler.post(new CallbackRunnable(controller, callback));
        }
    }
}
