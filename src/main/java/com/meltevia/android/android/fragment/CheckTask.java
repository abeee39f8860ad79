package com.meltevia.android.android.fragment;

final class CheckTask implements Runnable {
    final MainFragment fragment;

	CheckTask(MainFragment myFragment) {
        fragment = myFragment;
    }
	
	@Override
	public void run() {
        // Explains the denial only when the system will not ask again.
        if (MainFragment.shouldSkipPermissionRationale(fragment))
            MainFragment.showPermissionDeniedDialog(fragment);
	}
}
