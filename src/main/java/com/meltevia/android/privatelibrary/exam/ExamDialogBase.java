package com.meltevia.android.privatelibrary.exam;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.meltevia.android.main.AppA;

/**
 * Base of the exam dialogs: a title, a message, a done and a cancel button. The subclasses bind
 * the views and fill them in {@link #populateViews()}; the exam dialog controller sets what the
 * buttons do.
 */
public abstract class ExamDialogBase extends DialogFragment {

    public AppA app;
    protected TextView titleView;
    protected TextView messageView;
    protected Button doneButton;
    protected Button cancelButton;

    /** Run by the done button. */
    public ExamDialogCallback positiveCallback;
    /** Run when the dialog is cancelled: the cancel button, or back. */
    public ExamDialogCallback negativeCallback;
    /** Told, through {@link ExamDialogCallback#dismiss()}, that the done button finished the dialog. */
    public ExamDialogCallback callback;
    /** Told, through {@link ExamDialogCallback#dismiss()}, that the dialog went away. */
    public ExamDialogCallback dismissListener;

    /**
     * Fills the bound views with the dialog's texts.
     */
    abstract void populateViews();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The layout carries its own title view, so the window's title is removed.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    /**
     * The done button.
     */
    public void done() {
        if (positiveCallback != null) {
            // Done runs positiveCallback first, then callback.
            positiveCallback.onClick();
        }
        if (callback != null) {
            callback.dismiss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (negativeCallback != null) {
            // A cancel also dismisses, so dismissListener runs after negativeCallback.
            negativeCallback.onClick();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    /**
     * What a button or the end of an exam dialog does; each subclass overrides what it handles.
     */
    public abstract static class ExamDialogCallback {

        /** A button was pressed. */
        public void onClick() {
        }

        /** The dialog is finished. */
        public void dismiss() {
        }
    }
}
