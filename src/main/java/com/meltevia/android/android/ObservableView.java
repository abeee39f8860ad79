/*
 * Subclasses are set as views' layout listeners, and each change goes to every observer with the
 * same arguments, in the order they were added.
 */
package com.meltevia.android.android;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each layout change of the views it listens to on to its observers.
 */
public abstract class ObservableView implements View.OnLayoutChangeListener {

    private final List<View.OnLayoutChangeListener> observers = new ArrayList<>();

    public final void addObserver(View.OnLayoutChangeListener observer) {
        observers.add(observer);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft,
            int oldTop, int oldRight, int oldBottom) {
        // Loops over a copy, so an observer added during a call waits for the next change.
        for (View.OnLayoutChangeListener observer : new ArrayList<>(observers)) {
            observer.onLayoutChange(view, left, top, right, bottom, oldLeft, oldTop, oldRight,
                    oldBottom);
        }
    }
}
