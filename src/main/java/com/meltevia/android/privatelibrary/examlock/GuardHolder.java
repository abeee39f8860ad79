package com.meltevia.android.privatelibrary.examlock;

import com.meltevia.android.main.AppA;

/**
 * A container object for variables that must be accessed by the guard listeners.
 */
final class GuardHolder {
    /**
     * Holds the controller and its app for the guard listeners that share it.
     */
    ExamLockController controller;
    AppA app;

    GuardHolder(ExamLockController parent) {
        controller = parent;
        app = parent.app;
    }
}
