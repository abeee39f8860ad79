package com.meltevia.android.privatelibrary.exam;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.util.ExamTimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExamScratchTest {

    void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    void show(FragmentActivity a, String label) {
        StringBuilder sb = new StringBuilder(label + ": ");
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            sb.append(f.getTag()).append(f.isVisible() ? "(v) " : " ");
        }
        System.out.println(sb);
    }

    @Test
    public void scratch() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AppA app = AppProvider.getApp(activity);
        app.setCurrentActivity(activity);
        System.out.println("focus " + activity.hasWindowFocus());
        WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        System.out.println("wifi " + wifi.isWifiEnabled() + " bt " + com.meltevia.android.monitor.state.DeviceState.isBluetoothEnabled());
        ExamController ec = new ExamController(app);
        ec.dialogController.startExam();
        idle();
        show(activity, "after start");
        wifi.setWifiEnabled(false);
        Settings.System.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        activity.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        idle();
        show(activity, "after airplane");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DialogFragment d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("permissionRequestDialogTag");
        d.getDialog().findViewById(R.id.done_action).performClick();
        idle();
        show(activity, "after permission");
        System.out.println("pending " + ec.lockController.lockPending + " locked " + ExamTimerTask.isActive(activity));
        final android.widget.FrameLayout parent = new android.widget.FrameLayout(activity);
        activity.setContentView(parent);
        final ExamController fec = ec;
        final AppA fapp = app;
        ec.dialogController.session = new ExamSession() {
            public void resetExamState() {
                fapp.getExam().a(System.currentTimeMillis());
                fec.exam = fapp.getExam();
                fec.setStatusBar(new com.meltevia.android.privatelibrary.examstatusbar.ExamStatusBar(fapp.getActivity(), fec.exam, fec.dialogController, parent));
                fec.lockController.restartGuards();
                fec.setExamMode(true, true);
            }
            public void onScreenshotTaken(android.app.Dialog d) { System.out.println("screenshot " + com.meltevia.android.graphics.BitmapUtils.captureWindow(d.getWindow())); }
        };
        ec.lockController.lockTask();
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end && activity.getSupportFragmentManager().findFragmentByTag("startExamDialogTag") == null) { idle(); Thread.sleep(50); }
        show(activity, "after lock");
        System.out.println("locked " + ExamTimerTask.isActive(activity));
        d = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("startExamDialogTag");
        System.out.println("start dialog text: " + ((android.widget.TextView) d.getDialog().findViewById(R.id.dialog_text)).getText());
        d.getDialog().findViewById(R.id.done_action).performClick();
        idle();
        show(activity, "after start click");
        System.out.println("running " + app.isExamRunning() + " bar " + parent.getChildAt(0).getVisibility());
        activity.sendBroadcast(new Intent(android.bluetooth.BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(android.bluetooth.BluetoothAdapter.EXTRA_STATE, android.bluetooth.BluetoothAdapter.STATE_ON));
        idle();
        System.out.println("events " + app.getExam().events.list() + " warning " + parent.findViewById(R.id.cheating_warning).getVisibility() + " name " + ((android.widget.TextView) parent.findViewById(R.id.exam_calc_name)).getText() + " battery " + ((android.widget.TextView) parent.findViewById(R.id.battery)).getText()+ " mins " + ((android.widget.TextView) parent.findViewById(R.id.mins)).getText());
        parent.findViewById(R.id.timer_touch_surface).performClick();
        idle();
        show(activity, "after bar tap");
        System.out.println(DialogBuilder.getLog(app));
        ec.dialogController.showExitLog();
        idle();
        show(activity, "after exit log");
    }
}
