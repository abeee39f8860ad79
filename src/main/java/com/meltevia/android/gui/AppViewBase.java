package com.meltevia.android.gui;

/**
 * Empty subclass; all behaviour comes from org.obnenex.common.h.e.a_2.
 */
public final class AppViewBase extends org.obnenex.common.h.e.a_2 {
}
