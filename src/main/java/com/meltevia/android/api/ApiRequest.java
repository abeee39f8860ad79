package com.meltevia.android.api;

/**
 * A request to the materials server that is under way. Once cancelled, its outcome is not
 * handed to its callback.
 */
public final class ApiRequest {

    /**
     * volatile, so a cancel made on one thread is seen by the thread that hands over the outcome.
     */
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
