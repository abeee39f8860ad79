/*
 * Listener contract with one no-argument callback, onDone, that implementers supply.
 */
package com.meltevia.android.gui.dialog.listener;

public interface ExamDialogListener {
    
    void onDone();

}
