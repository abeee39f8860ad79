/*
 * Finds the input field at an adapter position in the fragment's RecyclerView.
 */
package com.meltevia.android.android.fragment.algebra;

final class ViewHolderLookupRunnable implements Runnable {
	final AlgebraFragment fragment;
	final int position;
	final EditorFocusListener listener;

	ViewHolderLookupRunnable(AlgebraFragment fragment, int position,
							 EditorFocusListener listener) {
		this.fragment = fragment;
		this.position = position;
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The listener is called exactly once: with the holder's input when a holder is bound at
		// the position, and with null when there is no RecyclerView or no holder for that
		// position.
		if (this.fragment.recyclerView != null) {
			AlgebraViewHolder holder = (AlgebraViewHolder) this.fragment.recyclerView.findViewHolderForAdapterPosition(this.position);
			if (holder != null) {
				this.listener.onInputFound(holder.input);
				return;
			}
			this.listener.onInputFound(null);
			return;
		}
		this.listener.onInputFound(null);
	}
}
