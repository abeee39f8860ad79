/*
 * Worker body for SyncService: it starts the load, and the load's callbacks upload the results and
 * then stop the service.
 */
package com.meltevia.android.sync;

final class SyncRunnable implements Runnable {
    final SyncService service;

    SyncRunnable(SyncService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        service.uploadTask.loadWithParams(new SyncStepCallback(service, new StopServiceCallback(this)));
    }
}
