package com.meltevia.android.privatelibrary.exam;

import android.view.View;

/**
 * Asks to turn on airplane mode and to turn off Wi-Fi and Bluetooth. It has no done button: the
 * exam goes on by itself once the guards see the connections off. Cancel ends the exam.
 */
public class ConnectionsDialog extends ExamDialogBase {

    @Override
    final void populateViews() {
        titleView.setText(app.localize("exam_prepare_header"));
        messageView.setText(app.localize("exam_turn_off_connections"));
        // Hidden because the exam goes on by itself; cancel is the only button.
        doneButton.setVisibility(View.GONE);
        cancelButton.setText(app.localize("Cancel"));
    }
}
