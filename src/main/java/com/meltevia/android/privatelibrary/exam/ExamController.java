package com.meltevia.android.privatelibrary.exam;

import android.support.v4.app.FragmentActivity;

import com.meltevia.android.listener.ToolbarListener;
import com.meltevia.android.main.AppA;
import com.meltevia.android.privatelibrary.examdialog.ExamDialogController;
import com.meltevia.android.privatelibrary.examlock.ExamLockController;
import com.meltevia.android.privatelibrary.examstatusbar.ExamStatusBar;

import java.util.ArrayList;

/**
 * Exam mode of the activity that shows the app: the dialogs that start and end the exam, the
 * guards that watch the device, and the bars that show the exam (the exam status bar and the
 * colours of the mid toolbars). Cheating noted by the exam record is shown on the bars.
 */
public final class ExamController implements org.obnenex.common.main.b.a_2.CheatingListener {

    public final AppA app;
    /** The exam record shown; null before an exam was prepared. */
    public org.obnenex.common.main.b.a_2 exam;
    public ExamStatusBar statusBar;
    public final ExamDialogController dialogController;
    public final ExamLockController lockController;
    /** Start of the exam in ms. */
    public long startTime;

    private final ArrayList<ToolbarListener> toolbars = new ArrayList<>();

    /**
     * Works with the activity that shows the app now; when that activity is an
     * {@link ExamSession}, it starts and ends the exam.
     */
    public ExamController(AppA app) {
        this.app = app;
        // The record is read once here; later changes to app.getExam() are not picked up.
        this.exam = app.getExam();
        FragmentActivity activity = app.getActivity();
        dialogController = new ExamDialogController(activity);
        lockController = new ExamLockController(activity, dialogController);
        // This is set after both are built, since the lock controller is made with the dialog
        // controller.
        dialogController.lockController = lockController;
        // Any other activity leaves the session null, so it can neither start nor end the exam.
        if (activity instanceof ExamSession) {
            dialogController.session = (ExamSession) activity;
        }
    }

    /**
     * @param startTime start of the exam in ms
     * @param restart whether the exam record starts again at that time, without the events and
     *                the cheating noted so far
     */
    public void setStartTime(long startTime, boolean restart) {
        this.startTime = startTime;
        if (restart && exam != null) {
            exam.a(startTime);
        }
    }

    /**
     * The status bar shows the exam at once when one runs.
     */
    public void setStatusBar(ExamStatusBar statusBar) {
        this.statusBar = statusBar;
        if (app.isExamRunning()) {
            // A status bar attached during a running exam is started at once and shows any
            // cheating already noted.
            setExamMode(true, true);
        }
    }

    /**
     * The toolbar is coloured by the exam from now on: OK, or cheating once cheating is noted.
     */
    public void attachToolbar(ToolbarListener toolbar) {
        toolbars.add(toolbar);
        if (app.isExamRunning()) {
            // Only running exams colour the toolbar here; otherwise it keeps its colour until
            // setExamMode.
            showState(toolbar);
        }
    }

    /**
     * @param examMode whether the exam runs: cheating noted by the exam record is shown from now
     *                 on, or no longer
     * @param updateBars whether the bars show the change at once: the status bar is shown or
     *                   hidden, the toolbars take the exam's colour or their own
     */
    public void setExamMode(boolean examMode, boolean updateBars) {
        if (exam != null) {
            // The listener is attached or removed even when updateBars is false.
            exam.setCheatingListener(examMode ? this : null);
        }
        if (!updateBars) {
            return;
        }
        if (examMode) {
            if (statusBar != null) {
                statusBar.start();
                if (exam != null && exam.isCheating()) {
                    // Cheating noted before the bar started is shown here, since onCheating fired
                    // without this bar.
                    statusBar.showCheatingWarning();
                }
            }
            for (ToolbarListener toolbar : toolbars) {
                showState(toolbar);
            }
        } else {
            if (statusBar != null) {
                statusBar.stop();
            }
            for (ToolbarListener toolbar : toolbars) {
                toolbar.showDefaultColor();
            }
        }
    }

    /**
     * Each toolbar shows the cheating colour if the record notes cheating, else the OK colour.
     */
    private void showState(ToolbarListener toolbar) {
        if (exam != null && exam.isCheating()) {
            toolbar.showCheatingColor();
        } else {
            toolbar.showOkColor();
        }
    }

    /**
     * Cheating was noted: the status bar warns and the toolbars turn to the cheating colour.
     */
    @Override
    public void onCheating() {
        if (statusBar != null) {
            statusBar.showCheatingWarning();
        }
        for (ToolbarListener toolbar : toolbars) {
            toolbar.showCheatingColor();
        }
    }
}
