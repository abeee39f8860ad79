package com.meltevia.android.privatelibrary.activity;

/**
 * Checks again, a little later, whether the AR product tour can start.
 */
final class ArTourRunnable implements Runnable {

    final MainActivity activity;

    ArTourRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only checks again; whether the tour starts is decided there.
        activity.checkArTour();
    }
}
