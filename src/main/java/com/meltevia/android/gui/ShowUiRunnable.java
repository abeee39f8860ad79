/*
 * Asks the controller's app to show its UI when run.
 */
package com.meltevia.android.gui;

/**
 * Posted through ThreadUtils by AppController.reloadInBackground.
 */
final class ShowUiRunnable implements Runnable {
    final AppController controller;

    ShowUiRunnable(AppController appController) {
        this.controller = appController;
    }

    @Override
    public void run() {
        controller.app.showUi();
    }
}
