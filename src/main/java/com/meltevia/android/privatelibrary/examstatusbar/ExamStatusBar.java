/*
 * Builds the exam status bar by inflating a layout into the given parent and sizing it to the
 * platform status bar height, then runs it through the toolbar lifecycle. start shows it through
 * ShowBarRunnable, which enters fullscreen and starts a one-second clock timer.
 * showCheatingWarning tints it and shows the warning icon. stop unregisters the battery monitor,
 * cancels the timer, and leaves fullscreen and hides the bar through ClearFlagsRunnable. The
 * package-private fields are shared state that these runnables and ClockTask read and write
 * directly, and view changes are posted to the UI thread.
 */
package com.meltevia.android.privatelibrary.examstatusbar;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltevia.android.monitor.broadcast.BatteryMonitor;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.examdialog.ExamDialogController;
import com.meltevia.android.toolbar.ToolbarListener;

import java.util.Timer;

public final class ExamStatusBar implements ToolbarListener {

    final ExamDialogController listener;
    Activity activity;
    RelativeLayout bar;
    TextView minutes;
    TextView seconds;
    ImageView cheatingWarning;
    org.obnenex.common.main.b.a_2 examInfo;
    /**
     * Each ShowBarRunnable run replaces this timer; it is null until the bar is first shown, so
     * cancelTimer checks for null.
     */
    Timer timer;

    private BatteryMonitor batteryMonitor;
    private TextView battery;

    public ExamStatusBar(
            Activity activity,
            org.obnenex.common.main.b.a_2 examInfo,
            ExamDialogController listener,
            ViewGroup parent) {
        this.activity = activity;
        this.examInfo = examInfo;
        this.listener = listener;

        bar =
                (RelativeLayout)
                        LayoutInflater.from(this.activity)
                                .inflate(R.layout.statusbar_exam, parent, false);

        // Looks up the platform status bar height by name; getIdentifier returns 0 when it is not
        // found, and then the layout's own height is kept.
        int statusBarHeightId =
                this.activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (statusBarHeightId > 0) {
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            params.height = this.activity.getResources().getDimensionPixelSize(statusBarHeightId);
            bar.setLayoutParams(params);
        }

        parent.addView(bar);

        ((TextView) bar.findViewById(R.id.exam_calc_name)).setText(this.examInfo.h());

        cheatingWarning = bar.findViewById(R.id.cheating_warning);
        bar.findViewById(R.id.timer_touch_surface).setOnClickListener(new ExamLogClickListener(this));

        battery = bar.findViewById(R.id.battery);
        batteryMonitor = new BatteryMonitor(battery);
        batteryMonitor.register(activity);

        minutes = bar.findViewById(R.id.mins);
        seconds = bar.findViewById(R.id.secs);
    }

    @Override
    public void start() {
        showBar();
    }

    @Override
    public void showCheatingWarning() {
        activity.runOnUiThread(new CheatingWarningRunnable(this));
    }

    @Override
    public void stop() {
        batteryMonitor.unregister(activity);
        cancelTimer();
        activity.runOnUiThread(new ClearFlagsRunnable(this));
    }

    final void showBar() {
        activity.runOnUiThread(new ShowBarRunnable(this));
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
