package com.meltevia.android.toolbar;

/**
 * A bar that shows the state of the exam.
 */
public interface ToolbarListener {

    /** The exam runs: the bar is shown. */
    void start();

    /** Cheating was noted. */
    void showCheatingWarning();

    /** The exam is over: the bar is hidden. */
    void stop();
}
