package com.meltevia.android.android.fragment;

/**
 * Slides the panels over to the tools panel when run.
 */
final class StopTask implements Runnable {
    final MainFragment fragment;

	StopTask(MainFragment myFragment) {
        fragment = myFragment;
    }
	public final void run() {
		MainFragment.animateToToolsPanel(fragment);
	}
}
