package com.meltevia.android.android.fragment;

final class CheckTask implements Runnable {
    final MainFragment fragment;

	CheckTask(MainFragment myFragment) {
        fragment = myFragment;
    }
	
	@Override
	public void run() {
        // Updates the checkpoint only while the anchor is present.
        if (fragment.hasEuclidianAnchor())
            fragment.updateCheckpoint();
	}
}
