/*
 * Change tracker that makes sure notifications are dispatched on the main thread.
 */
package com.meltevia.android.android.fragment.algebra;

import android.content.Context;
import android.os.Looper;

import com.meltevia.android.main.AppProvider;

import java.util.ArrayList;

public final class ThreadSafeChangeTracker extends AlgebraChangeTracker {

	private Context context;

	ThreadSafeChangeTracker(Context context) {
		this.context = context;
		app = AppProvider.getApp(this.context);
		// Creates the items list that the base tracker's resetItems and onItemRemoved work on.
		items = new ArrayList<Integer>();
	}

	@Override
	protected final void dispatchNotify(final boolean scrollToEnd) {
		// Off the main thread, the dispatch is queued with no delay through the UI thread
		// executor.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.dispatchNotify(scrollToEnd);
		} else {
			// run on the UI thread
			org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
				public final void run() {
					ThreadSafeChangeTracker.super.dispatchNotify(scrollToEnd);
				}
			}, 0L);
		}
	}
}
