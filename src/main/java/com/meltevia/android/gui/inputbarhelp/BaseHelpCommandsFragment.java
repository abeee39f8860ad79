/*
 * Shows the help state's visible commands in a ListView and tracks where the user has scrolled.
 * createAdapter copies the commands into a private list that backs the adapter, and attachAdapter
 * uses that adapter, so createAdapter must run first. refreshCommands refills the same list in
 * place, notifies the adapter and posts a ScrollRestoreRunnable. onScroll records the first
 * visible item only while userScrolling is set.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.support.v4.app.Fragment;
import android.widget.AbsListView;
import android.widget.ListView;

import com.meltevia.android.android.activity.InputBarHelpActivityBase;
import com.meltevia.android.main.AppA;

import java.util.ArrayList;

public class BaseHelpCommandsFragment extends Fragment implements AbsListView.OnScrollListener {

	private InputBarHelpCommandAdapter adapter;
	private ArrayList<String> commands;
	protected AppA app;
	protected ListView list;
	public int scrollPosition = 0;
	boolean userScrolling = false;

	final void createAdapter() {
		// The copy is a separate list that refreshCommands later clears and refills, and the
		// adapter sees those changes.
		commands = new ArrayList<>(app.p().getInputBarHelpState().getVisibleCommands());
		adapter = new InputBarHelpCommandAdapter((InputBarHelpActivityBase) getContext(), commands);
	}

	final void attachAdapter() {
		list.setAdapter(adapter);
		restoreScrollPosition();
		list.setOnScrollListener(this);
	}

	/**
	 * Refresh command list contents and set list selection.
	 */
	public final void refreshCommands() {
		// commands is null until createAdapter has run, and refresh does nothing until then.
		if (commands != null) {
			commands.clear();
			commands.addAll(app.p().getInputBarHelpState().getVisibleCommands());
			adapter.notifyDataSetChanged();

			if (list != null)
				restoreScrollPosition();
		}
	}

	/**
	 * Set list position after the adapter's contents change.
	 */
	private void restoreScrollPosition() {
		// Posting defers the position change until the list has handled the data change.
		list.post(new ScrollRestoreRunnable(this));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
			case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
				// Only touch and fling scrolls set the flag, so programmatic setSelection calls do
				// not overwrite scrollPosition.
				userScrolling = true;
				((InputBarHelpActivityBase) getContext()).hideDelayedKeyboard();
				break;
			case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
				userScrolling = false;
				break;
			default:
				org.obnenex.common.p.b.c.b("Unknow scroll state: " + scrollState);
				userScrolling = false;
				break;
		}

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
						 int totalItemCount) {
		if (userScrolling)
			scrollPosition = firstVisibleItem;
	}
}
