/*
 * Clears the service's worker under its lock so the next start command can spawn a new thread,
 * then stops the service.
 */
package com.meltevia.android.sync;

final class StopServiceCallback implements SyncService.SyncDoneCallback {
	final SyncRunnable runnable;

	StopServiceCallback(SyncRunnable runnable) {
		this.runnable = runnable;
	}

	@Override
	public final void onDone() {
		synchronized (runnable.service.lock) {
			runnable.service.worker = null;
		}
		runnable.service.stopSelf();
	}
}
