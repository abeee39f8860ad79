/*
 * Picks a scroll position once the list has handled a data change, and applies it. Outside a
 * search, it uses the position saved for the selected category. During a search, it uses 0 and
 * also saves that 0 for the category.
 */
package com.meltevia.android.gui.inputbarhelp;

final class ScrollRestoreRunnable implements Runnable {
	final BaseHelpCommandsFragment fragment;

	ScrollRestoreRunnable(BaseHelpCommandsFragment fragment) {
		this.fragment = fragment;
	}

	public final void run() {
		// Clearing the flag first keeps the scroll callbacks fired by setSelection from
		// overwriting scrollPosition.
		fragment.userScrolling = false;

		if (fragment.app.p().getInputBarHelpState().searchState == InputBarHelpState.SearchState.OFF) {
			// outside of a search, go back to the position saved for the selected category
			InputBarHelpState inputState = fragment.app.p().getInputBarHelpState();
			// The position defaults to 0 when no map or no entry exists for the category.
			int position = 0;
			if (inputState.scrollPositions != null) {
				Integer savedPosition = inputState.scrollPositions.get(inputState.getSelectedIndex());
				if (savedPosition != null) {
					position = savedPosition;
				}
			}
			fragment.scrollPosition = position;
		} else {
			fragment.scrollPosition = 0;
			// Saving 0 means a later return to this category, outside a search, starts at the top.
			fragment.app.p().getInputBarHelpState().rememberScrollPosition(fragment.scrollPosition);
		}

		if (fragment.list != null)
			fragment.list.setSelection(fragment.scrollPosition);
	}
}
