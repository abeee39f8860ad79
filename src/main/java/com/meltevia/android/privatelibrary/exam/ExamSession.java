package com.meltevia.android.privatelibrary.exam;

import android.app.Dialog;

/**
 * The screen that runs an exam: it starts the exam once the start dialog is confirmed, and ends
 * it once the exit log is on screen.
 */
public interface ExamSession {

    /**
     * Starts the exam from now: the exam record begins, the guards watch the device and the exam
     * bars show it.
     */
    void resetExamState();

    /**
     * The exit log is shown: a picture of it over the screen is saved, and the exam ends.
     *
     * @param dialog the exit log
     */
    void onScreenshotTaken(Dialog dialog);
}
