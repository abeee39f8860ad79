/*
 * Robolectric tests for exam mode on the graphing activity. Starting an exam goes through a chain
 * of dialogs, found by fragment tag: turn off connections, then storage permission, then, after
 * window focus, the lock and the start dialog. Helpers drive each step by clicking a dialog button
 * and idling the main looper. While an exam runs, broadcasts about Bluetooth, the battery or the
 * task lock reach the exam bar and the exam's event list. Leaving through the menu stops the lock
 * and the receivers and saves a picture of the log.
 */
package com.meltevia.android.privatelibrary.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.meltevia.android.StandIn;
import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.menu.MainMenuWithHeader;
import com.meltevia.android.util.ExamTimerTask;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.main.b.a.a_2;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

/**
 * Exam mode on the graphing screen: the dialogs that start it, the guards that note cheating on
 * the exam bar, and leaving it from the exam menu.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamModeTest {

    private ActivityController<GraphingCalculatorActivity_> screen;
    private GraphingCalculatorActivity_ activity;
    private AppA app;
    private WifiManager wifi;

    @Before
    public void setUp() {
        screen = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup();
        activity = screen.get();
        app = AppProvider.getApp(activity);
        wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Wi-Fi is on at the start of every test, so the connections step cannot be skipped.
        wifi.setWifiEnabled(true);
    }

    @Test
    public void theExamEntryAsksToTurnOffConnectionsThenForStorageThenLocksAndStartsTheExam()
            throws Exception {
        // The menu row is found by its localized text.
        menuItem(app.localize("exam_menu_entry")).performClick();
        idle();
        assertTrue(showing("turnOffConnectionsDialogTag"));

        connectionsOff();
        assertFalse(showing("turnOffConnectionsDialogTag"));
        assertTrue(showing("permissionRequestDialogTag"));

        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click("permissionRequestDialogTag", R.id.done_action);
        // After the storage step the timer task is not active yet. It and the start dialog appear
        // only after windowFocusChanged(true).
        assertFalse(ExamTimerTask.isActive(activity));
        screen.windowFocusChanged(true);
        StandIn.waitFor(() -> showing("startExamDialogTag"));
        assertTrue(ExamTimerTask.isActive(activity));
        // The timer runs before the exam does; only the start dialog's done button sets the exam
        // running.
        assertFalse(app.isExamRunning());

        click("startExamDialogTag", R.id.done_action);
        assertTrue(app.isExamRunning());
        assertEquals(View.VISIBLE, bar().getVisibility());
        assertEquals(app.getExam().h(), text(R.id.exam_calc_name));
        // The exit entry must now be in the menu.
        assertTrue(menuItem(app.localize("exam_menu_exit")) != null);
    }

    @Test
    public void storageDeniedForGoodAtTheExamsStorageStepOffersTheAppsSettingsPage() {
        // Storage is not granted in this test, so the storage dialog leads to a system permission
        // request.
        activity.startExam();
        idle();
        connectionsOff();
        click("permissionRequestDialogTag", R.id.done_action);
        // denied, and the system will not ask again
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        // The alert is looked up after a pause and resume cycle that follows the denial.
        screen.pause().resume();
        idle();

        // The alert is a framework DialogFragment held by the plain fragment manager, unlike the
        // support fragments of the exam chain.
        Dialog alert = ((android.app.DialogFragment) activity.getFragmentManager().findFragmentByTag("permissionAlert")).getDialog();
        assertEquals(app.localize("permission.photos.denied"), ((TextView) alert.findViewById(R.id.title)).getText().toString());
        alert.findViewById(R.id.done_action).performClick();
        // The alert's done button opens this app's details page in system settings, addressed by a
        // package: URI.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void connectionsTurnedOnAgainBeforeTheLockSendTheChainBackToTheConnectionsDialog() {
        grantStorage();
        activity.startExam();
        idle();
        connectionsOff();
        // Wi-Fi comes back on after the connections step. startExamIfAllowed must then show the
        // connections dialog again and leave the timer off.
        wifi.setWifiEnabled(true);
        activity.getExamState().startExamIfAllowed();
        idle();
        assertTrue(showing("turnOffConnectionsDialogTag"));
        assertFalse(ExamTimerTask.isActive(activity));
    }

    @Test
    public void cancellingTheConnectionsDialogEndsTheChainAndStopsTheGuards() {
        activity.startExam();
        idle();
        // Cancelling the first dialog must clear inExamDialogChain and leave no receiver for
        // airplane mode changes.
        click("turnOffConnectionsDialogTag", R.id.cancel_action);
        assertFalse(activity.getExamState().inExamDialogChain);
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(
                new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED)).isEmpty());
    }

    @Test
    public void chromebooksGetTheNotSupportedDialogInstead() {
        // Sets Build.DEVICE by reflection. With this value, startExam must show notSupportedDialog
        // and not the connections dialog.
        ReflectionHelpers.setStaticField(Build.class, "DEVICE", "kevin_cheets");
        activity.startExam();
        idle();
        DialogFragment dialog = dialog("notSupportedDialog");
        assertEquals(app.localize("exam_not_supported_chromebook"),
                ((TextView) dialog.getDialog().findViewById(R.id.dialog_text)).getText().toString());
        assertFalse(showing("turnOffConnectionsDialogTag"));
        dialog.getDialog().findViewById(R.id.done_action).performClick();
        idle();
        // The done button dismisses the dialog, so its fragment is no longer added.
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aGuardTurningOnDuringTheExamIsNotedAndTheBarWarnsAndOpensTheLog() throws Exception {
        startExam();
        // Level 45 on scale 50 shows as 45 * 100 / 50 = 90%. A battery change on its own raises no
        // cheating warning.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 45).putExtra("scale", 50));
        idle();
        assertEquals("90%", text(R.id.battery));
        assertEquals(View.GONE, bar().findViewById(R.id.cheating_warning).getVisibility());

        // Bluetooth turning on during the exam adds exactly one event and shows the warning.
        activity.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertEquals(Arrays.asList(a_2.BLUETOOTH_ENABLED), app.getExam().events.list());
        assertEquals(View.VISIBLE, bar().findViewById(R.id.cheating_warning).getVisibility());

        // Tapping the timer surface opens the log dialog, whose text includes the localized
        // Bluetooth event.
        bar().findViewById(R.id.timer_touch_surface).performClick();
        idle();
        assertTrue(showing("examLogDialogTag"));
        assertTrue(((TextView) dialog("examLogDialogTag").getDialog().findViewById(R.id.dialog_text))
                .getText().toString().contains(app.localize("bluetooth_enabled")));
    }

    @Test
    public void leavingTheAppsPinDuringTheExamIsNotedOnce() throws Exception {
        startExam();
        activity.stopLockTask();
        // The sleep lets real time pass before the looper is idled. The event list must then hold
        // TASK_UNLOCKED exactly once.
        Thread.sleep(2500);
        idle();
        assertEquals(Collections.singletonList(a_2.TASK_UNLOCKED), app.getExam().events.list());
    }

    @Test
    public void exitingTheExamSavesThePictureOfTheLogEndsTheLockAndStopsTheGuards() throws Exception {
        startExam();
        menuItem(app.localize("exam_menu_exit")).performClick();
        idle();
        // Exiting needs the confirmation dialog's done button. The test then waits until the exam
        // is no longer running.
        click("exitExamConfirmationDialogTag", R.id.done_action);
        StandIn.waitFor(() -> !app.isExamRunning());

        assertTrue(showing("exitExamLogDialogTag"));
        assertFalse(ExamTimerTask.isActive(activity));
        assertEquals(View.GONE, bar().getVisibility());
        // No receiver may be left for Bluetooth state changes once the exam has ended.
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(
                new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)).isEmpty());
        // The app's external pictures directory must hold exactly one file, whose name starts with
        // "exam-".
        File[] pictures = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, pictures.length);
        assertTrue(pictures[0].getName().startsWith("exam-"));
        assertTrue(menuItem(app.localize("exam_menu_entry")) != null);
    }

    /**
     * Gets an exam running by this path: storage is granted and connections are off before
     * startExam, and window focus is given first, so the chain reaches the start dialog.
     */
    private void startExam() throws Exception {
        grantStorage();
        connectionsOff();
        screen.windowFocusChanged(true);
        activity.startExam();
        StandIn.waitFor(() -> showing("startExamDialogTag"));
        click("startExamDialogTag", R.id.done_action);
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Turns Wi-Fi off, writes airplane mode as on, broadcasts the change with state true, and then
     * idles so the receivers run.
     */
    private void connectionsOff() {
        wifi.setWifiEnabled(false);
        Settings.System.putInt(activity.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        activity.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true));
        idle();
    }

    private View bar() {
        // The exam bar is taken to be the parent of the timer surface, so every bar lookup depends
        // on that nesting.
        return (View) activity.findViewById(R.id.timer_touch_surface).getParent();
    }

    private String text(int id) {
        return ((TextView) bar().findViewById(id)).getText().toString();
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Returns false when the fragment is absent, when its dialog is not created yet, or when the
     * dialog is hidden. Asserts can therefore also test that a dialog is not there.
     */
    private boolean showing(String tag) {
        DialogFragment dialog = dialog(tag);
        return dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing();
    }

    /**
     * Expects the dialog to be present; a tag with no fragment throws a NullPointerException.
     */
    private void click(String tag, int button) {
        dialog(tag).getDialog().findViewById(button).performClick();
        idle();
    }

    /**
     * Builds each row through the adapter with no recycled view and returns the first row whose
     * menu_text matches. It returns null when no row matches, and the tests use that to check
     * whether an entry exists.
     */
    private View menuItem(String text) {
        MainMenuWithHeader menu = activity.findViewById(R.id.main_menu);
        ListAdapter adapter = menu.getMainMenuList().getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, menu.getMainMenuList());
            if (text.equals(((TextView) row.findViewById(R.id.menu_text)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
