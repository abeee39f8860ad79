package com.meltevia.android.privatelibrary.exam;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Makes the exam log dialog: the calculator, the start and the length of the exam, and what was
 * noted during it. With a session callback it is the exit log: once it is on screen the session
 * saves a picture of it and ends the exam.
 */
public final class DialogBuilder {

    private final Context context;
    /** Whether back closes the dialog. */
    public boolean cancelable;
    /** Told once the dialog is on screen; null for the log shown during the exam. */
    public ExamSession callback;
    /** Whether the dialog fills the screen. */
    public boolean fullScreen;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public Dialog create() {
        AppA app = AppProvider.getApp(context);
        final Dialog dialog = fullScreen
                ? new Dialog(context, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
                : new Dialog(context);
        // The feature must be requested before setContentView, or Android throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_default);

        ((TextView) dialog.findViewById(R.id.title)).setText(app.localize("exam_log_header"));
        ((TextView) dialog.findViewById(R.id.dialog_text)).setText(getLog(app));
        TextView done = dialog.findViewById(R.id.done_action);
        done.setText(app.localize("OK"));
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only OK is shown; it just dismisses the dialog.
        dialog.findViewById(R.id.cancel_action).setVisibility(View.GONE);

        dialog.setCancelable(cancelable);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface shown) {
                // The picture is taken once the shown dialog is laid out.
                dialog.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onScreenshotTaken(dialog);
                        }
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * @return the log of the app's exam: one line each for the calculator, the start, the length
     * and every event noted
     */
    static String getLog(AppA app) {
        org.obnenex.common.main.b.a_2 exam = app.getExam();
        if (exam == null) {
            // With no exam record the dialog's text is empty.
            return "";
        }
        StringBuilder log = new StringBuilder(exam.h());
        // The start and duration lines appear only with a start time above 0. The duration is
        // measured up to the moment the log is built.
        if (exam.getStartTime() > 0) {
            log.append('\n').append(app.localize("exam_start_time")).append(": ")
                    .append(DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)
                            .format(new Date(exam.getStartTime())));
            log.append('\n').append(app.localize("exam_duration")).append(": ")
                    .append(exam.b(System.currentTimeMillis()));
        }
        for (org.obnenex.common.main.b.a.a_2 event : exam.events.list()) {
            // Locale.ROOT keeps the key the same on every device locale. An event named FOO_BAR is
            // looked up as foo_bar.
            log.append('\n').append(app.localize(event.name().toLowerCase(Locale.ROOT)));
        }
        return log.toString();
    }
}
