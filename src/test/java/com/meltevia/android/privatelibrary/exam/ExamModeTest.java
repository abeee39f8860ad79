package com.meltevia.android.privatelibrary.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meltevia.android.StandIn;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.examstatusbar.ExamStatusBar;
import com.meltevia.android.util.ExamTimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.main.b.a.a_2;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/**
 * Exam mode as the exam controller runs it for the activity that shows the app: the dialogs that
 * start the exam, the guards that note cheating on the exam bar, and the end of the exam.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamModeTest {

    private FragmentActivity activity;
    private AppA app;
    private WifiManager wifi;
    private ExamController exam;

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> screen =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        screen.windowFocusChanged(true);
        activity = screen.get();
        activity.setContentView(new FrameLayout(activity));
        app = AppProvider.getApp(activity);
        app.setCurrentActivity(activity);
        wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        exam = new ExamController(app);
    }

    @Test
    public void startingTheExamAsksToTurnOffConnectionsThenForStorageThenLocksAndOffersTheStart()
            throws Exception {
        exam.dialogController.startExam();
        idle();
        assertTrue(showing("turnOffConnectionsDialogTag"));

        connectionsOff();
        assertFalse(showing("turnOffConnectionsDialogTag"));
        assertTrue(showing("permissionRequestDialogTag"));

        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click("permissionRequestDialogTag", R.id.done_action);
        StandIn.waitFor(() -> showing("startExamDialogTag"));
        assertTrue(ExamTimerTask.isActive(activity));
        assertFalse(app.isExamRunning());
    }

    @Test
    public void connectionsTurnedOnAgainBeforeTheLockSendTheChainBackToTheConnectionsDialog() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        exam.dialogController.startExam();
        idle();
        connectionsOff();
        assertTrue(ExamTimerTask.isActive(activity));

        activity.stopLockTask();
        wifi.setWifiEnabled(true);
        exam.dialogController.startExamIfAllowed();
        idle();
        assertTrue(showing("turnOffConnectionsDialogTag"));
    }

    @Test
    public void cancellingTheConnectionsDialogEndsTheChainAndStopsTheGuards() {
        exam.dialogController.startExam();
        idle();
        click("turnOffConnectionsDialogTag", R.id.cancel_action);
        assertFalse(exam.dialogController.inExamDialogChain);

        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(
                new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED)).isEmpty());
    }

    @Test
    public void notSupportedDialogTellsChromebooksApart() {
        ExamNotSupportedBase.createChromebookNotSupported()
                .show(activity.getSupportFragmentManager(), "notSupportedDialog");
        idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("notSupportedDialog");
        assertEquals(app.localize("exam_not_supported_chromebook"),
                ((TextView) dialog.getDialog().findViewById(R.id.dialog_text)).getText().toString());
        dialog.getDialog().findViewById(R.id.done_action).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }

    private void connectionsOff() {
        wifi.setWifiEnabled(false);
        Settings.System.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        activity.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        idle();
    }

    private boolean showing(String tag) {
        DialogFragment dialog =
                (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    private void click(String tag, int button) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog()
                .findViewById(button).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
