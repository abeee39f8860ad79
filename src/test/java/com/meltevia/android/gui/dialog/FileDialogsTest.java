/*
 * Each test calls a MainController method on a freshly built graphing activity, finds the
 * resulting DialogFragment by its tag once pending fragment transactions and main-looper messages
 * have run, then acts on the dialog's views and checks the effect on the app or on the activity
 * that gets started.
 */
package com.meltevia.android.gui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.meltevia.android.android.activity.LoginActivity_;
import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.main.MainController;
import com.meltevia.android.main.MainController_;
import com.meltevia.android.resources.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The dialogs of the file operations on the graphing screen: progress, save changes, title.
 */
@RunWith(RobolectricTestRunner.class)
public class FileDialogsTest {

    private Activity activity;
    private AppA app;
    private MainController controller;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
        // Runs the messages that activity setup posted to the main looper, so startup work has
        // finished before the app is fetched and the tests act.
        idle();
        app = AppProvider.getApp(activity);
        // The controller is bound to the same activity, so the dialogs it shows go to that
        // activity's fragment manager, which is where shown() looks.
        controller = MainController_.create(activity);
    }

    @Test
    public void savingShowsProgressWhoseCancelStopsLoading() {
        controller.showSaving();
        MaterialDialog progress = (MaterialDialog) shown("dialog").getDialog();
        assertEquals("Saving", progress.getTitleView().getText().toString());

        // The test clicks the progress dialog's positive button and expects app.T.D to be true
        // afterwards.
        progress.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(app.T.D);
    }

    @Test
    public void saveChangesSaveAsksToSignInFirstAndDiscardGoesOn() {
        app.T.getAlgebraProcessor().processAlgebraCommand("A=(1,2)", true);
        // Without unsaved work openModel would not prompt; the point A makes the construction
        // non-empty and the flag marks it unsaved.
        app.setUnsaved();
        // Over unsaved work, opening a model shows the "saveAlert" prompt instead of loading it.
        controller.openModel(new h(0, Material.a_2.ggb));
        Dialog prompt = shown("saveAlert").getDialog();
        assertEquals("Do you want to save your changes?", text(prompt, R.id.dialog_text));
        assertEquals("Discard", text(prompt, R.id.cancel_action));

        // Done here means save; no user is signed in, so saving first starts the login activity
        // for a result.
        prompt.findViewById(R.id.done_action).performClick();
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), login.intent.getComponent().getClassName());
        // 7 is also the prompt's mode that MainControllerTest reads after openModel, so the mode
        // is carried on as the login request code.
        assertEquals(7, login.requestCode);
    }

    @Test
    public void theTitleIsNeededToSaveAndCancelGoesOnUnsaved() {
        app.T.getAlgebraProcessor().processAlgebraCommand("A=(1,2)", true);
        app.setUnsaved();
        // The mode passed here decides what runs after the title dialog is left; the final
        // assertion checks that it ran.
        controller.showSaveDialog(6);
        Dialog title = shown("saveDialog").getDialog();
        EditText field = title.findViewById(R.id.edit_field);
        // A construction that has never been saved is proposed under the default title "Untitled".
        assertEquals("Untitled", field.getText().toString());

        field.setText("");
        // Done follows the field's text on every change: disabled while it is empty, enabled again
        // as soon as it holds a title.
        assertFalse(title.findViewById(R.id.done_action).isEnabled());
        field.setText("Points");
        assertTrue(title.findViewById(R.id.done_action).isEnabled());

        // Clear (mode 6) goes on once the title dialog is cancelled
        title.findViewById(R.id.cancel_action).performClick();
        // A is gone, so the cancelled dialog saved nothing and the mode's action still went ahead.
        assertNull(app.T.getConstruction().lookupLabel("A"));
    }

    /**
     * Returns null when no fragment has the tag, so a dialog that failed to show makes the
     * caller's getDialog() throw.
     */
    private DialogFragment shown(String tag) {
        // A dialog is added through a fragment transaction, so it is not findable by tag until
        // pending transactions are executed.
        activity.getFragmentManager().executePendingTransactions();
        idle();
        return (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
