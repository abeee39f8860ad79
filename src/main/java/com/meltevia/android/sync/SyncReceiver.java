/*
 * Decides, on each login, network or alarm broadcast, whether to start an upload sync. When the
 * last sync is stale, broadcasts reach trySync or syncIfConnected, which need sync enabled,
 * app.bw().c() true and wifi, and otherwise call app.login(). The syncing flag blocks overlapping
 * runs, and UploadCallback or ResetSyncCallback clears it.
 */
package com.meltevia.android.sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.meltevia.android.account.login.operation.LoginOperation;
import com.meltevia.android.android.fragment.material.MaterialsPresenter;
import com.meltevia.android.main.AppA;
import com.meltevia.android.monitor.DebugLog;
import com.meltevia.android.util.NetworkMonitor;

public class SyncReceiver extends BroadcastReceiver {
	boolean syncing = false;
	private Context context;

	private boolean wifiConnected = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		NetworkInfo ni = NetworkMonitor.get(context).getActiveNetworkInfo();
		// Recomputed on every broadcast, and only a connected wifi network counts, so canSync
		// fails on any other network type.
		wifiConnected = ni != null && ni.isConnected()
				&& ni.getType() == ConnectivityManager.TYPE_WIFI;

		this.context = context;
		String action = intent.getAction();
		// getLastSyncTime is multiplied by 1000, so it is read as seconds. For example, a last
		// sync at 1,000,000 s and a current time of 1,000,400,000 ms give an age of 400,000 ms,
		// which is over the limit.
		long age = System.currentTimeMillis() - 1000L * app.getLastSyncTime();
		// more than five minutes since the last sync
		boolean expired = age > 300000L;
		if (expired) {
			if (LoginOperation.LOGIN_STATE_CHANGED.equals(action)) {
				syncIfConnected();
			} else if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)
					&& Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
				NetworkInfo networkInfo = intent
						.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
				if (networkInfo.isConnected()) {
					trySync();
				}
			} else if ("NETWORK_CONNECTED".equals(action)) {
				trySync();
			} else if ("PERIODIC_SYNC".equals(action)) {
				if (!syncing) {
					trySync();
					DebugLog.debug("sync alarm arrived");
				}
			}
		} else if (("NETWORK_CONNECTED".equals(action) || ConnectivityManager.CONNECTIVITY_ACTION
				.equals(action)) && !syncing && app.syncSettings.isEnabled() && !app.bw().c()) {
			app.login();
		}
	}

	protected AppA app;
	protected SyncTaskQueue profile;
	protected MaterialsPresenter uploadTask;
	protected ModelUploader localStore;


	private void trySync() {
		if (!syncing && app.syncSettings.isEnabled()) {
			if (app.bw().c()) {

				syncIfConnected();
			} else {
				app.login();
			}
		}
	}

	private void syncIfConnected() {
		if (!canSync() || syncing) return;

		startUpload();
	}

	private boolean canSync() {
		return app.syncSettings.isEnabled() && app.bw().c() && wifiConnected;
	}

	private void startUpload() {
		if (!canSync()) return;
		if (context != null) {
			UploadBackgroundService_.newBuilder(context).start();
		} else {
			runUploadTask();
		}
	}

	private void runUploadTask() {
		// The flag is set before the load starts, so broadcasts arriving during the run see it and
		// skip starting another run.
		syncing = true;
		DebugLog.debug("start sync in uploadmanager");
		uploadTask.loadWithParams(new UploadCallback(this));
	}

}
