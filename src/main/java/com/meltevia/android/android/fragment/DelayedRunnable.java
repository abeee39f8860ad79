package com.meltevia.android.android.fragment;

final class DelayedRunnable implements Runnable {
    final int value;
    final MainFragment fragment;

    DelayedRunnable(MainFragment myFragment, int i) {
        fragment = myFragment;
        value = i;
    }

    @Override
    public final void run() {
        // Resolves the fragment only when this runs, so it picks up the state at execution time,
        // not when posted.
        fragment.setSecondFragment(fragment.getFragmentFromType(value));
    }
}
