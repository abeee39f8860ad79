package com.meltevia.android.listener;

/**
 * A toolbar that shows the exam's state in its colour.
 */
public interface ToolbarListener {

    /** The exam runs and nothing was noticed. */
    void showOkColor();

    /** The exam noticed the user leaving the app or connecting. */
    void showCheatingColor();

    /** No exam. */
    void showDefaultColor();
}
