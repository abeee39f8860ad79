/*
 * Single-method interface that reports a yes-or-no ready state through isReady.
 */
package com.meltevia.android.android.fragment;

public interface Readiness {

    public abstract boolean isReady();

}
