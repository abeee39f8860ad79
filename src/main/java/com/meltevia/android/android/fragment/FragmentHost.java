/*
 * Joins ParentListener and TouchListenerSetter into one type that a host implements.
 */
package com.meltevia.android.android.fragment;

public interface FragmentHost extends ParentListener, TouchListenerSetter {

}
