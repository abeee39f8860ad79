/*
 * Sends a ToolsButton click event to analytics, but only while app.pendingToolMode is not -1, and
 * then resets it to -1, so each pending mode produces at most one event. The tracker is fetched
 * lazily on the first send.
 */
package com.meltevia.android.gui.tracking;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.main.AppA;

import org.obnenex.common.euclidian.r;

public final class ToolsTracker
{
	private Tracker tracker;
	private AppA app;

	public ToolsTracker(AppA app) {
		this.app = app;
	}
	
	private void initTracker() {
		tracker = ObneNexApp.getInstance().getTracker();
	}

	public final void trackToolClick(int mode) {
		if (app.pendingToolMode != -1) {
			// The label comes from r.b applied to the mode argument, not to pendingToolMode.
			sendToolEvent(r.b(mode));
		}
	}
	
	private void sendToolEvent(String tool) {
		if (tracker == null) {
			initTracker();
		}
		tracker.send(new HitBuilders.EventBuilder().setCategory("ToolsButton").setAction("click").setLabel(tool).build());
		app.pendingToolMode = -1;
	}
}
