/*
 * Runnable that runs its wrapped task directly on whatever thread calls run; it also keeps a
 * fragment reference.
 */
package com.meltevia.android.android.fragment;

final class RunnableWrapper implements Runnable {
    final MainFragment fragment;
    final Runnable task;

	RunnableWrapper(MainFragment myFragment, Runnable runnable) {
	    fragment = myFragment;
	    task = runnable;
	}
	
	@Override
	public final void run() {
		task.run();
		
	}
	
}
