package com.meltevia.android.main;

import com.meltevia.android.plugin.GgbApiA;

/**
 * Ends loading a file: the views are drawn again, then the callback is told that loading is
 * complete.
 */
public final class LoadTask {

    private final AppA app;

    LoadTask(AppA app) {
        this.app = app;
    }

    /**
     * @param async whether to end the load later on the main thread, rather than now
     * @param callback told that loading is complete
     * @param refresh whether to draw the views again
     */
    public void start(boolean async, final GgbApiA.Callback callback, final boolean refresh) {
        // Views are drawn again before the callback runs, so they are current when it hears that
        // loading is complete. The callback must not be null.
        Runnable finish = new Runnable() {
            @Override
            public void run() {
                if (refresh) {
                    app.refresh();
                }
                callback.onComplete();
            }
        };
        if (async) {
            // Runs on the handler's thread once the work queued ahead of it is done, so the caller
            // returns before loading ends.
            AppA.handler.post(finish);
        } else {
            finish.run();
        }
    }
}
