package com.meltevia.android.privatelibrary.exam.listener;

/**
 * Told that the user confirmed leaving the exam.
 */
public interface ExamActionListener {

    /**
     * Shows the exit log, which ends the exam.
     */
    void showExitLog();
}
