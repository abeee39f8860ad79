/*
 * Exercises three dialogs against Robolectric activities: the visibility change dialog with its
 * callback, the notice shown when a chosen app can neither start nor be installed, and the dialog
 * that follows a language change. setUp builds a bare FragmentActivity and sets it as the app's
 * current activity. The app notice test builds the graphing activity instead and feeds it a result
 * from the apps list. show adds a framework DialogFragment and flushes both its transaction and
 * the looper, so getDialog returns the dialog that was built.
 */
package com.meltevia.android.gui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.main.FragmentHelper;
import com.meltevia.android.monitor.LocaleHelper;
import com.meltevia.android.privatelibrary.activity.MathAppsActivity_;
import com.meltevia.android.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private FragmentActivity activity;
    private AppA app;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        app = AppProvider.getApp(activity);
        app.setCurrentActivity(activity);
    }

    @Test
    public void changeVisibilityTellsItsCallbackOnlyOnDone() {
        // A one-element array lets the anonymous callback count its calls, since a captured local
        // must be effectively final.
        final int[] confirmed = {0};
        VisibilityCallback callback = new VisibilityCallback() {
            @Override
            public void onConfirm() {
                confirmed[0]++;
            }
        };
        // Each case gets a fresh dialog: cancel must leave the count at 0, and done must raise it
        // to exactly 1.
        ChangeVisibilityDialog cancelled = ChangeVisibilityFragment.builder().build();
        cancelled.visibilityCallback = callback;
        show(cancelled).findViewById(R.id.cancel_action).performClick();
        assertEquals(0, confirmed[0]);

        ChangeVisibilityDialog confirmedDialog = ChangeVisibilityFragment.builder().build();
        confirmedDialog.visibilityCallback = callback;
        show(confirmedDialog).findViewById(R.id.done_action).performClick();
        assertEquals(1, confirmed[0]);
        // The dismissal is a pending transaction, so it is flushed before checking that the
        // fragment is no longer added.
        activity.getFragmentManager().executePendingTransactions();
        assertFalse(confirmedDialog.isAdded());
    }

    @Test
    public void anAppThatCanNeitherStartNorBeInstalledGivesTheMathAppsNotice() {
        GraphingCalculatorActivity_ main = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // as the menu's Apps item does; the apps list returns the chosen app
        MathAppsActivity_.builder(main).startForResult(100);
        Intent list = shadowOf(main).getNextStartedActivityForResult().intent;
        Intent chosen = new Intent().putExtra("start_app", "Geometry").putExtra("package_name", "org.example.geometry");
        // nothing handles the store links
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(main).receiveResult(list, Activity.RESULT_OK, chosen);
        main.getFragmentManager().executePendingTransactions();

        Dialog dialog = ((DialogFragment) main.getFragmentManager().findFragmentByTag("downloadAppAlertDialog")).getDialog();
        assertEquals("Math apps", text(dialog, R.id.title));
        assertEquals("Please install Geometry", text(dialog, R.id.dialog_text));
        // The notice offers a single action: its cancel button is gone.
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel_action).getVisibility());
    }

    @Test
    public void languageChangedQuitNowAppliesTheLanguageAndRestarts() {
        // as the settings' language item does once another language is picked
        new FragmentHelper(app, activity.getSupportFragmentManager()).onLanguageChanged("de");
        shadowOf(Looper.getMainLooper()).idle();
        // The first support fragment is taken to be the language dialog; this holds only while no
        // other fragment has been added to this bare activity.
        LanguageChangedDialog dialog = (LanguageChangedDialog) activity.getSupportFragmentManager().getFragments().get(0);

        android.support.v7.app.AlertDialog alert = (android.support.v7.app.AlertDialog) dialog.getDialog();
        // The negative button puts off the restart, and the positive one applies the new language
        // at once.
        assertEquals("Restart later", alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the positive button, the language "de" is stored and the app's locale is German;
        // the activity finishes and starts an ACTION_MAIN intent.
        assertEquals("de", LocaleHelper.getLanguage(activity));
        assertEquals(Locale.GERMAN.getLanguage(), app.localization.getLocale().getLanguage());
        assertTrue(activity.isFinishing());
        assertEquals(Intent.ACTION_MAIN, shadowOf(activity).getNextStartedActivity().getAction());
    }

    private Dialog show(DialogFragment fragment) {
        // The framework fragment manager is used here, not the support one, because these dialogs
        // are android.app.DialogFragment instances.
        fragment.show(activity.getFragmentManager(), "dialog");
        activity.getFragmentManager().executePendingTransactions();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment.getDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
