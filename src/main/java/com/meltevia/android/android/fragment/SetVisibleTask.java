/*
 * Runnable that passes a visibility flag, fixed at construction, to the app's algebra controller
 * when run, so the call can be posted for later.
 */
package com.meltevia.android.android.fragment;

final class SetVisibleTask implements Runnable {
    private final boolean visible;
    final MainFragment fragment;

	SetVisibleTask(MainFragment myFragment, boolean visible) {
        fragment = myFragment;
        this.visible = visible;
    }
	
	@Override
	public final void run() {
		fragment.app.algebraController.setVisible(visible);
	}
}
