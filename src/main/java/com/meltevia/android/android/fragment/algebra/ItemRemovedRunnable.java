/*
 * Removes one row: the controller is told before the adapter sends its removal notification for
 * that position.
 */
package com.meltevia.android.android.fragment.algebra;

final class ItemRemovedRunnable implements Runnable {
	final AlgebraAdapter adapter;
	final int position;

	ItemRemovedRunnable(AlgebraAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void run() {
		adapter.controller.onItemRemoved(position);
		adapter.notifyItemRemoved(position);
	}
}
