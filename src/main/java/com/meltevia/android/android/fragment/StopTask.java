package com.meltevia.android.android.fragment;

/**
 * Unregisters the fragment's receiver when run.
 */
final class StopTask implements Runnable {
    final MainFragment fragment;

	StopTask(MainFragment myFragment) {
        fragment = myFragment;
    }
	public final void run() {
		fragment.unregisterNoteReciever();
	}
}
