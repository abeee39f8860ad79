/*
 * Single-method interface through which a host accepts a Readiness object.
 */
package com.meltevia.android.android.fragment;

public interface ParentListener {

    public abstract void addVisibilityListener(Readiness readiness);

}
