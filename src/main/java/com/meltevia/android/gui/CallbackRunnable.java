/*
 * Runs a completion callback. RefreshRunnable and UpdateRunnable post it to AppA.handler, and both
 * check the callback for null before creating one.
 */
package com.meltevia.android.gui;

import com.meltevia.android.plugin.GgbApiA;

final class CallbackRunnable implements Runnable {
    final AppController controller;
    final GgbApiA.Callback callback;

    CallbackRunnable(AppController appController, GgbApiA.Callback callback) {
        this.controller = appController;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onComplete();
    }
}
