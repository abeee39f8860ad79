/*
 * Idle action that notifyChanges stores on the fragment; execute calls dispatchNotify directly, so
 * the pending-edit and layout checks are not repeated.
 */
package com.meltevia.android.android.fragment.algebra;

final class DeferredUpdate implements AlgebraFragment.Callback {
	final AlgebraChangeTracker tracker;
	final boolean scrollToEnd;

	DeferredUpdate(AlgebraChangeTracker tracker, boolean scrollToEnd) {
		this.tracker = tracker;
		this.scrollToEnd = scrollToEnd;
	}

	@Override
	public final void execute() {
		tracker.dispatchNotify(scrollToEnd);
	}
}
