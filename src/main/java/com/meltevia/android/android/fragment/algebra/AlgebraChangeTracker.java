/*
 * Gathers the row inserts and removals of the algebra list into a small state machine, then
 * replays them to the RecyclerView adapter as ranged notifications. resetItems takes a snapshot of
 * the row count and original indices, and the insert, remove and clear hooks update the state.
 * notifyChanges waits out a pending edit or a layout pass before dispatchChanges sends the
 * notifications, resets the state to NONE and restores scrolling and focus. A batch of only
 * inserts or only removals gets precise ranges; any mix falls back to a full refresh.
 */
package com.meltevia.android.android.fragment.algebra;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.main.AppA;

import java.util.ArrayList;
import java.util.Collections;

public class AlgebraChangeTracker {

	boolean upToDate = true;
	AlgebraAdapter adapter;
	AlgebraControllerA controller;
	protected AppA app;
	/**
	 * Original indices of the rows still present; onItemRemoved drops entries by current position,
	 * so gaps mark removed rows. ThreadSafeChangeTracker creates this list.
	 */
	ArrayList<Integer> items;
	int itemCount;
	private int firstInserted;
	private int lastInserted;
	private int pendingRemoveCount;
	private ChangeState state;
	private boolean fullRefreshNeeded;

	public AlgebraChangeTracker() {
		this.state = ChangeState.NONE;
		this.fullRefreshNeeded = false;
	}

	public final synchronized void resetItems() {
		String edit = null;
		// 获取输入框文本 编辑选中项
		if (controller.fragment != null) {
			AlgebraInputField lastInput = controller.fragment.getLastInput();
			if (lastInput != null && lastInput.hasFocus()) {
				edit = lastInput.getSerializedFormula();
			}
		}
		if (edit != null) {
			adapter.searchText = edit;
		}
		itemCount = adapter.getItemCount();
		upToDate = false;
		this.state = ChangeState.NONE;
		this.items.clear();
		// Example: 4 rows give items [0,1,2,3] and pendingRemoveCount 4.
		pendingRemoveCount = AlgebraChangeTracker.this.itemCount;
		for (int index = 0; index < pendingRemoveCount; index++) {
			this.items.add(Integer.valueOf(index));
		}
	}

	final synchronized void onItemInserted(int index) {
		switch (this.state) {
			case NONE:
				this.firstInserted = index;
				this.lastInserted = index;
				this.state = ChangeState.INSERTED;
				return;
			case INSERTED:
				// Only an insert right after the previous one extends the run; inserts at 3, 4, 5
				// give the range 3 to 5, while 3 then 7 turn the state to MIXED.
				if (index == this.lastInserted + 1) {
					this.lastInserted = index;
					return;
				}
				this.state = ChangeState.MIXED;
				return;
			case REMOVED:
				this.state = ChangeState.MIXED;
				return;
		}
	}

	final synchronized void onItemRemoved(int index) {
		switch (this.state) {
			case NONE:
			case REMOVED:
				this.state = ChangeState.REMOVED;
				// The index is a current position, not an original row number; a negative index
				// only changes the state.
				if (index >= 0) {
					this.items.remove(index);
					return;
				}
				return;
			case INSERTED:
				this.state = ChangeState.MIXED;
				return;
		}
	}

	final synchronized void markCleared() {
		this.state = ChangeState.CLEAR;
	}

	public final synchronized void notifyChanges(boolean shouldScrollToEnd) {
		boolean postponed = false;
		// With a pending edit the whole update moves to the fragment's idle action, and the
		// recorded state stays as it is.
		if (this.adapter != null && this.adapter.hasPendingEdit()) {
			controller.fragment.pendingIdleAction = new DeferredUpdate(this, shouldScrollToEnd);
			return;
		}
		if (this.adapter != null) {
			RecyclerView recyclerView = adapter.controller.fragment.getRecyclerView();
			if (recyclerView != null && recyclerView.isComputingLayout()) {
				postponed = true;
			}
		}
		if (postponed) {
			new Handler().post(new PostedNotify(this, shouldScrollToEnd));
		} else if (this.adapter != null) {
			this.dispatchNotify(shouldScrollToEnd);
		}
	}

	protected void dispatchNotify(boolean scrollToEnd) {
		this.dispatchChanges(scrollToEnd);
	}

	private synchronized void dispatchChanges(boolean shouldScrollToEnd) {
		switch (this.state) {
			case NONE:
				break;
			case INSERTED:
				adapter.notifyItemRangeInserted(this.firstInserted, this.lastInserted - this.firstInserted + 1);
				if (shouldScrollToEnd || this.fullRefreshNeeded) {
					// Rebinds the rows after the inserted block; with lastInserted 5 and list size
					// 10 that is positions 6 to 9.
					adapter.notifyItemRangeChanged(this.lastInserted + 1, (this.adapter.getListSize() - this.lastInserted) - 1);
					break;
				} else {
					adapter.notifyDataSetChanged();
					break;
				}
			case REMOVED:
				// notify removed ranges from the end so earlier positions stay valid
				Collections.reverse(this.items);
				int lastIdx = pendingRemoveCount;

				for (int idx : this.items) {
					// Example: 5 rows with originals 1 and 3 removed leave [4,2,0]; this notifies
					// (3,1) and then (1,1), and the leading-gap check below adds nothing.
					if (idx < lastIdx - 1) {
						notifyRangeRemoved(idx + 1, lastIdx - idx - 1);
					}
					lastIdx = idx;
				}

				if (lastIdx > 0) {
					notifyRangeRemoved(0, lastIdx);
				}
				break;
			default:
				this.adapter.notifyDataSetChanged();
				break;
		}
		this.state = ChangeState.NONE;
		this.upToDate = true;
		if (shouldScrollToEnd && controller.fragment != null) {
			controller.fragment.scrollToEnd();
		}
		if (controller.fragment != null) {
			controller.fragment.focusEmptyInput();
		}
	}

	private void notifyRangeRemoved(int startPos, int itemCount) {
		int editPos = controller.editPosition;
		// If the row being edited falls inside the removed range, its input field is stopped from
		// being processed, but only when the field has a tag.
		if (editPos >= startPos && editPos < startPos + itemCount) {
			AlgebraInputField editing = controller.fragment.getInputAt(editPos);
			if (editing != null && editing.getTag() != null) {
				editing.setCanBeProcessed(false);
			}
		}

		adapter.notifyItemRangeRemoved(startPos, itemCount);
		adapter.notifyItemRangeChanged(startPos, this.adapter.getItemCount() - startPos - itemCount);
	}

	enum ChangeState {NONE, INSERTED, REMOVED, MIXED, CLEAR}
}
