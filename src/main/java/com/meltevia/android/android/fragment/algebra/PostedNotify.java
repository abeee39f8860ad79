/*
 * Runnable that retries notifyChanges after a layout pass, so the pending-edit and layout checks
 * run again and may post once more.
 */
package com.meltevia.android.android.fragment.algebra;

final class PostedNotify implements Runnable {
	final AlgebraChangeTracker tracker;
	final boolean scrollToEnd;

	PostedNotify(AlgebraChangeTracker tracker, boolean scrollToEnd) {
		this.tracker = tracker;
		this.scrollToEnd = scrollToEnd;
	}

	@Override
	public final void run() {
		tracker.notifyChanges(scrollToEnd);
	}
}
