package com.meltevia.android.android.fragment;

final class DelayedRunnable implements Runnable {
    final int previousType;
    final MainFragment fragment;

    DelayedRunnable(MainFragment myFragment, int previousType) {
        fragment = myFragment;
        this.previousType = previousType;
    }

    @Override
    public final void run() {
        // Compares with the tab shown when this runs, so it picks up the state at execution time,
        // not when posted.
        fragment.hideAlgebraPanel(MainFragment.checkTableTransition(fragment, previousType));
    }
}
