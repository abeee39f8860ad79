package com.meltevia.android.privatelibrary.exam;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The exam log shown during the exam (from the exam menu or the exam bar); it changes nothing.
 */
public final class ExamLogDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // There is no session callback, so showing this log saves no picture and does not end the
        // exam.
        DialogBuilder builder = new DialogBuilder(getContext());
        builder.cancelable = true;
        return builder.create();
    }
}
