package com.meltevia.android.main;

/**
 * Posted after a file started loading: it runs once loading ended, and hides the loading dialog.
 */
final class PostLoadTask implements Runnable {

    final MainController owner;

    PostLoadTask(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dismissLoading();
    }
}
