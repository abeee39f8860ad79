/*
 * Android service that runs one sync pass per worker thread. onStartCommand creates a worker only
 * when none exists, guarded by lock. StopServiceCallback clears the worker under the same lock and
 * then calls stopSelf.
 */
package com.meltevia.android.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.meltevia.android.android.fragment.material.MaterialsPresenter;

public class SyncService extends Service {
	protected MaterialsPresenter uploadTask;

	protected ModelUploader syncManager;

	Object lock = new Object();

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		synchronized (lock) {
			if (worker == null) {
				worker = new Thread(workerRunnable);
				worker.start();
			}
		}
		return START_STICKY;
	}

	Thread worker;


	private Runnable workerRunnable = new SyncRunnable(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}


	interface SyncDoneCallback {
		void onDone();
	}
}
