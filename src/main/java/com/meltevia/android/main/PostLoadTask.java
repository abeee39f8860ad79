package com.meltevia.android.main;

/**
 * Posted after a file started loading: it runs once loading ended, and hides the loading dialog,
 * or tells that the file could not be opened.
 */
final class PostLoadTask implements Runnable {

    final MainController owner;

    PostLoadTask(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The outcome is read when this runs, so it must run only after loading has ended.
        if (owner.app.isLoadSucceeded()) {
            owner.dismissLoading();
        } else {
            owner.showError(owner.app.localization.getError("Error"));
        }
    }
}
