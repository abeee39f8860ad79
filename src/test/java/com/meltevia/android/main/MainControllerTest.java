/*
 * Exercises MainController's open, save, share and autosave paths against a MaterialsServer that
 * StandIn starts in a temporary folder. setUp registers a user and uploads one material whose file
 * holds only the point C, then empties the construction, so a successful load shows up as C
 * appearing. Asynchronous results are awaited by StandIn.waitFor polling a condition, and dialogs
 * are found by tag once pending fragment transactions run. The assertions on app only hold because
 * the activities started here work on that same app instance from AppProvider.
 */
package com.meltevia.android.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import com.meltevia.android.StandIn;
import com.meltevia.android.android.activity.LoginActivity_;
import com.meltevia.android.android.activity.MaterialActivity_;
import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.gui.dialog.DiscardChangesDialogFragment;
import com.meltevia.android.gui.dialog.RenameDialogBase;
import com.meltevia.android.sync.SyncTaskQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;
import org.obnenex.server.MaterialsServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainControllerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MaterialsServer server;
    private AppA app;
    private int circle;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startServer(folder.newFolder());
        // Registers the user whose token the signed-in save test logs in with.
        server.addUser("token-ann", 7, "Ann", "secret");
        app = AppProvider.getApp(RuntimeEnvironment.getApplication());
        app.T.getAlgebraProcessor().processAlgebraCommand("C=(5,5)", true);
        // The file of a construction holding only C = (5, 5) is uploaded as "Circle"; its server
        // id is kept in circle for the tests that open it.
        circle = server.addMaterial("Circle", app.getGgbApi().getGGBfile(), true);
        // Empties the construction again, so C is only present after the material has been loaded.
        app.newConstruction();
        // Granted before any activity starts, so every test runs with writing to external storage
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        // Runs after every test, so each setUp starts with a new server in a new temporary folder.
        StandIn.stopServer(server);
    }

    @Test
    public void theMaterialChosenOnTheMaterialsScreenOpens() throws Exception {
        // The assignment compiles only because GraphingCalculatorActivity_ is a subclass of this
        // MainActivity, which is the type that has openMaterialPicker.
        com.meltevia.android.privatelibrary.activity.MainActivity activity = start().get();
        activity.openMaterialPicker();
        h chosen = new h(circle, Material.a_2.ggb);
        // The result carries the chosen material as a parcelable along with the last search text,
        // and is handed back for the picker request that was just started.
        Intent data = new Intent()
                .putExtra("material", new com.meltevia.android.data.model.parcel.Material(chosen))
                .putExtra("last_query", "Circ");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, data);

        StandIn.waitFor(has("C"));
        // A new controller for the activity sees the opened model, and its b field must be the
        // title the material was uploaded under.
        assertEquals("Circle", MainController_.create(activity).state.model.b);
    }

    @Test
    public void openingAMaterialOverUnsavedWorkAsksToSaveFirst() throws Exception {
        Activity activity = start().get();
        app.T.getAlgebraProcessor().processAlgebraCommand("A=(1,2)", true);
        app.setUnsaved();

        MainController_.create(activity).openModel(new h(circle, Material.a_2.ggb));
        DiscardChangesDialogFragment prompt = (DiscardChangesDialogFragment) dialog(activity, "saveAlert");
        // The prompt keeps the mode of the action it interrupted, 7 for openModel, and A stays in
        // place until the user decides.
        assertEquals(7, prompt.mode);
        assertNotNull(app.T.getConstruction().lookupLabel("A"));

        // Discard drops the unsaved work and carries on with the interrupted open; loading is
        // asynchronous, hence the wait for C.
        prompt.discard();
        StandIn.waitFor(has("C"));
        assertNull(app.T.getConstruction().lookupLabel("A"));
    }

    @Test
    public void savingSignedOutAndOnlineSignsInFirst() {
        Activity activity = start().get();
        // Saving while signed out starts the login activity first, with the save mode 4 as its
        // request code.
        MainController_.create(activity).startSave(4);
        org.robolectric.shadows.ShadowActivity.IntentForResult login = shadowOf(activity)
                .getNextStartedActivityForResult();
        assertEquals(LoginActivity_.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(4, login.requestCode);
    }

    @Test
    public void savingThroughTheTitleDialogStoresTheFileAndSyncsIt() throws Exception {
        final Activity activity = start().get();
        app.bw().performTokenLogin("token-ann");
        // Token login completes asynchronously, so the test polls until app.bw().c() reports true.
        StandIn.waitFor(() -> app.bw().c());
        app.T.getAlgebraProcessor().processAlgebraCommand("A=(1,2)", true);
        app.setUnsaved();

        MainController_.create(activity).startSave(4);
        RenameDialogBase titleDialog = (RenameDialogBase) dialog(activity, "saveDialog");
        ((EditText) titleDialog.getView().findViewById(
                com.meltevia.android.resources.R.id.edit_field)).setText("Points");
        // Calls the dialog's save() directly instead of clicking Done.
        titleDialog.save();

        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // setUp uploaded one material, so a second id means the new upload has reached the
                // server.
                return server.ids().size() == 2;
            }
        });
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also waits for the app to count as saved and for the controller's model to have
                // a positive a.
                return app.isSaved() && MainController_.create(activity).state.model.a > 0;
            }
        });
        h saved = MainController_.create(activity).state.model;
        assertEquals("Points", saved.b);
        // The local sync store, keyed by String.valueOf(saved.G), must hold the same title and a
        // as the controller's model.
        h stored = SyncTaskQueue.getInstance(activity).load(String.valueOf(saved.G));
        assertEquals("Points", stored.b);
        assertEquals(saved.a, stored.a);
        assertTrue(server.getFile(saved.a).length > 0);
    }

    @Test
    public void shareHandsTheFileToOtherAppsThroughTheFileProvider() {
        Activity activity = start().get();
        MainController_.create(activity).shareFile(10);

        // Sharing goes through a chooser whose EXTRA_INTENT is the actual send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.obnenex.file", send.getType());
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is offered as a content URI of the app's file provider, not as a file path, so
        // other apps receive it through the provider.
        assertEquals("content", file.getScheme());
        assertEquals("com.meltevia.android.fileprovider", file.getAuthority());
        assertTrue(file.getPath().endsWith("/construction.ggb"));
    }

    @Test
    public void theConstructionIsAutosavedOnPauseAndReloadedOnResume() throws Exception {
        ActivityController<GraphingCalculatorActivity_> controller = start();
        app.T.getAlgebraProcessor().processAlgebraCommand("A=(1,2)", true);
        // Pausing the activity is what writes the autosave.
        controller.pause();
        assertTrue(app.hasAutosave());

        app.newConstruction();
        // A was removed by newConstruction, so it can only come back from the autosave that resume
        // reloads.
        controller.resume();
        StandIn.waitFor(has("A"));
    }

    @Test
    public void aFileOrALinkGivenByAViewIntentOpens() throws Exception {
        File file = folder.newFile("points.ggb");
        FileOutputStream out = new FileOutputStream(file);
        // Copies the uploaded material's bytes into a local file that the view intent then points
        // at.
        out.write(server.getFile(circle));
        out.close();
        Robolectric.buildActivity(GraphingCalculatorActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup();
        StandIn.waitFor(has("C"));

        app.newConstruction();
        String key = server.getKey(circle);
        // The second case opens the same material through a link made of the server's URL, "m/"
        // and the material's key.
        Robolectric.buildActivity(GraphingCalculatorActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(server.url() + "m/" + key))).setup();
        StandIn.waitFor(has("C"));
    }

    @Test
    public void aBrokenFileGivenByAViewIntentIsReported() throws Exception {
        // newFile creates an empty file, which cannot be read as a construction.
        File file = folder.newFile("broken.ggb");
        Robolectric.buildActivity(GraphingCalculatorActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.fromFile(file))).setup();
        // The error toast is shown from a posted message, so the looper runs first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.localization.getError("Error"), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Returns the controller rather than the activity, so the autosave test can pause and resume
     * it.
     */
    private static ActivityController<GraphingCalculatorActivity_> start() {
        return Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup();
    }

    private static android.app.DialogFragment dialog(Activity activity, String tag) {
        activity.getFragmentManager().executePendingTransactions();
        android.app.DialogFragment dialog = (android.app.DialogFragment) activity
                .getFragmentManager().findFragmentByTag(tag);
        // The tag is the failure message, naming the dialog that was not found.
        assertNotNull(tag, dialog);
        return dialog;
    }

    private Callable<Boolean> has(final String label) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.T.getConstruction().lookupLabel(label) != null;
            }
        };
    }
}
