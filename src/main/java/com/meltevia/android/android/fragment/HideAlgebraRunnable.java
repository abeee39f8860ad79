package com.meltevia.android.android.fragment;

/**
 * Closes the algebra panel once the keyboard is hidden: the close that setAlgebraPanelOpen delays
 * while the keyboard is up.
 */
final class HideAlgebraRunnable implements Runnable {
    final MainFragment fragment;
    final boolean animate;

    HideAlgebraRunnable(MainFragment fragment, boolean animate) {
        this.fragment = fragment;
        this.animate = animate;
    }

    @Override
    public final void run() {
        // The table button is hidden first, then the panel collapses, animated or not as given.
        fragment.setTableFabVisible(false);
        fragment.algebraController.setCollapsed(animate);
    }
}
