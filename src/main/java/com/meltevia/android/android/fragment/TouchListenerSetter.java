/*
 * Single-method interface for installing a TouchListener on the implementing object.
 */
package com.meltevia.android.android.fragment;

public interface TouchListenerSetter {

    public abstract void setOnTouchListener(TouchListener touchListener);

}
