/*
 * Callback that takes a MotionEvent and returns a boolean from onTouch.
 */
package com.meltevia.android.android.fragment;

import android.view.MotionEvent;

public interface TouchListener {

    public abstract boolean onTouch(MotionEvent event);

}
