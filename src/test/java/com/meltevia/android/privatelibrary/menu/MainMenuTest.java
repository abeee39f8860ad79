/*
 * Tests the graphing activity's main menu by reading its MenuItems straight from the MenuAdapter
 * and calling their click listeners, then checking dialogs found by tag, started intents, or the
 * state of the app and of a MaterialsServer that StandIn starts in a temporary folder. Items are
 * addressed by position, so the order asserted in the first test is what the others rely on: 0
 * Clear, 1 Load, 2 Save, 5 Apps, 7 help, 8 test files, and the exam entry last. The save helper
 * signs in, fills in the title dialog and waits until the upload has finished.
 */
package com.meltevia.android.privatelibrary.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meltevia.android.StandIn;
import com.meltevia.android.android.activity.HelpActivity_;
import com.meltevia.android.android.activity.MaterialActivity_;
import com.meltevia.android.android.activity.TestsActivity_;
import com.meltevia.android.graphing.activity.GraphingCalculatorActivity_;
import com.meltevia.android.gui.dialog.DiscardChangesDialogFragment;
import com.meltevia.android.gui.dialog.RenameDialogBase;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.main.MainController_;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.activity.MathAppsActivity_;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MaterialsServer server;
    private AppA app;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startServer(folder.newFolder());
        // Registers the user that the sign-in checks and the save helper log in as.
        server.addUser("token-ann", 7, "Ann", "secret");
        app = AppProvider.getApp(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        StandIn.stopServer(server);
    }

    @Test
    public void theMenuListsItsItemsUnderTheUser() throws Exception {
        Activity activity = start();
        // Signed out and with no autosave the menu has these ten entries in this order; "Test
        // files" is the only entry that is not localized.
        assertEquals(Arrays.asList(app.localize("Clear"), app.localize("Load"), app.localize("Save"),
                app.localize("exportImage"), app.localize("Share"), app.localize("Apps"),
                app.localize("Settings"), app.localize("HelpAndFeedback"), "Test files",
                app.localize("exam_menu_entry")), texts(items(activity)));

        View signIn = activity.findViewById(R.id.sign_in_button);
        TextView name = (TextView) activity.findViewById(R.id.profile_name);
        // Signed out, the header shows the sign-in button and hides the profile name.
        assertEquals(View.VISIBLE, signIn.getVisibility());
        assertEquals(View.GONE, name.getVisibility());

        app.bw().performTokenLogin("token-ann");
        StandIn.waitFor(() -> app.bw().c());
        // After the asynchronous login the header shows the user's name and the two visibilities
        // swap.
        assertEquals("Ann", name.getText().toString());
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals(View.GONE, signIn.getVisibility());

        activity.findViewById(R.id.sign_out_button).performClick();
        // Sign-out takes effect at once, so no wait is needed before the checks.
        assertFalse(app.bw().c());
        assertEquals(View.VISIBLE, signIn.getVisibility());
    }

    @Test
    public void clearAsksToSaveUnsavedWorkFirst() {
        Activity activity = start();
        app.T.getAlgebraProcessor().processAlgebraCommand("A=(1,2)", true);
        app.setUnsaved();

        // Clear is item 0; its listener is called with a null View.
        items(activity).get(0).clickListener.onClick(null);
        activity.getFragmentManager().executePendingTransactions();
        DiscardChangesDialogFragment prompt = (DiscardChangesDialogFragment) activity
                .getFragmentManager().findFragmentByTag("saveAlert");
        assertNotNull(prompt);
        assertNotNull(app.T.getConstruction().lookupLabel("A"));

        // Discarding lets the interrupted Clear go on, which removes A.
        prompt.discard();
        assertNull(app.T.getConstruction().lookupLabel("A"));

        app.T.getAlgebraProcessor().processAlgebraCommand("B=(3,4)", true);
        app.setSaved();
        items(activity).get(0).clickListener.onClick(null);
        // When the work counts as saved, Clear removes B at once with no prompt.
        assertNull(app.T.getConstruction().lookupLabel("B"));
    }

    @Test
    public void afterClearSaveStoresANewMaterialAndTheOldOneStays() throws Exception {
        Activity activity = start();
        app.T.getAlgebraProcessor().processAlgebraCommand("A=(9,9)", true);
        save(activity, "Far point", 1);
        // The first save made the only material on the server; its bytes are kept so the test can
        // detect an overwrite.
        byte[] farPoint = server.getFile(server.ids().get(0));

        items(activity).get(0).clickListener.onClick(null);
        app.T.getAlgebraProcessor().processAlgebraCommand("A=(1,1)", true);
        app.T.getAlgebraProcessor().processAlgebraCommand("B=(2,2)", true);
        // A null title keeps the one proposed; waiting for a total of 2 materials shows that this
        // save created a new material.
        save(activity, null, 2);
        // The first material's file is unchanged, so saving after Clear did not write over it.
        assertArrayEquals(farPoint, server.getFile(server.ids().get(0)));
    }

    @Test
    public void aLoadedMaterialSavedUnderANewTitleBecomesANewMaterial() throws Exception {
        app.T.getAlgebraProcessor().processAlgebraCommand("C=(5,5)", true);
        int circle = server.addMaterial("Circle", app.getGgbApi().getGGBfile(), true);
        byte[] original = server.getFile(circle);
        // The material is uploaded before the activity starts and the construction is emptied, so
        // C only appears once it has been loaded through the menu.
        app.newConstruction();
        Activity activity = start();
        // Load is item 1; it starts the material picker, whose result is supplied by hand below.
        items(activity).get(1).clickListener.onClick(null);
        Intent chosen = new Intent().putExtra("material",
                new com.meltevia.android.data.model.parcel.Material(new h(circle, Material.a_2.ggb)));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, chosen);
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app.T.getConstruction().lookupLabel("C") != null;
            }
        });

        app.T.getAlgebraProcessor().processAlgebraCommand("D=(2,2)", true);
        save(activity, "Copy with two points", 2);
        // The loaded material's file is still the uploaded one, and the count of 2 means the copy
        // went to a new material.
        assertArrayEquals(original, server.getFile(circle));
    }

    /**
     * Saves through the menu's Save, signed in, under the title (null: the one proposed), and
     * waits until the server holds that many materials and the file knows its own.
     */
    private void save(final Activity activity, String title, final int materials) throws Exception {
        // Signs in on every call, since saving while signed out would start the login screen
        // instead of the title dialog.
        app.bw().performTokenLogin("token-ann");
        StandIn.waitFor(() -> app.bw().c());
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Marks the work unsaved so that Save has changes to store.
        app.setUnsaved();
        // Save is item 2; it adds the "saveDialog" fragment, found once the transaction has been
        // executed.
        items(activity).get(2).clickListener.onClick(null);
        activity.getFragmentManager().executePendingTransactions();
        RenameDialogBase dialog = (RenameDialogBase) activity.getFragmentManager()
                .findFragmentByTag("saveDialog");
        if (title != null) {
            ((EditText) dialog.getView().findViewById(R.id.edit_field)).setText(title);
        }
        dialog.save();
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // materials is the total on the server, so callers must count the materials that
                // already exist; a positive a on the controller's model means the file has
                // received its server id.
                return server.ids().size() == materials
                        && MainController_.create(activity).state.model.a > 0;
            }
        });
    }

    @Test
    public void itemsOpenTheirScreens() {
        Activity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        List<MenuItem> items = items(activity);

        items.get(1).clickListener.onClick(null);
        ShadowActivity.IntentForResult load = shadow.getNextStartedActivityForResult();
        assertEquals(MaterialActivity_.class.getName(), load.intent.getComponent().getClassName());
        assertEquals(1, load.requestCode);

        items.get(5).clickListener.onClick(null);
        ShadowActivity.IntentForResult apps = shadow.getNextStartedActivityForResult();
        assertEquals(MathAppsActivity_.class.getName(), apps.intent.getComponent().getClassName());
        assertEquals(100, apps.requestCode);

        // The help item is given a real View, and its intent is read from the application's
        // started activities rather than from the activity's results.
        items.get(7).clickListener.onClick(new View(activity));
        Intent help = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HelpActivity_.class.getName(), help.getComponent().getClassName());

        items.get(8).clickListener.onClick(null);
        Intent tests = shadow.getNextStartedActivityForResult().intent;
        assertEquals(TestsActivity_.class.getName(), tests.getComponent().getClassName());

        // Each recorded intent is launched to check that its screen opens and does not finish
        // right away.
        for (Intent screen : new Intent[] {load.intent, apps.intent, help, tests}) {
            open(screen);
        }
    }

    private static void open(Intent intent) {
        try {
            // The activity class is resolved from the intent's component name; an unknown class
            // fails the test as an AssertionError.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            assertFalse(screen.isFinishing());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anAppChosenInTheAppsListThatIsNotInstalledOpensItsStorePage() {
        Activity activity = start();
        items(activity).get(5).clickListener.onClick(null);
        // These extras have the same shape as the result MathAppsActivity_ returns for an app that
        // is not installed.
        Intent chosen = new Intent().putExtra("start_app", "3D Calculator")
                .putExtra("package_name", "com.meltevia.android.g3d");
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, chosen);

        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page is opened as a view intent whose details URI carries the chosen package
        // name.
        assertEquals("market://details?id=com.meltevia.android.g3d", store.getDataString());
    }

    @Test
    public void theExamItemAsksToSaveUnsavedWorkFirst() {
        Activity activity = start();
        app.setUnsaved();
        List<MenuItem> items = items(activity);
        // The exam entry is always last, so it is addressed from the end of the list.
        items.get(items.size() - 1).clickListener.onClick(null);

        activity.getFragmentManager().executePendingTransactions();
        DiscardChangesDialogFragment prompt = (DiscardChangesDialogFragment) activity
                .getFragmentManager().findFragmentByTag("saveAlert");
        // The prompt keeps the exam's mode, 12, to go on with once the user has decided.
        assertEquals(12, prompt.mode);
    }

    @Test
    public void deleteTheAutosavedFileIsOfferedWhileThereIsOne() {
        SyncTaskQueue store = SyncTaskQueue.getInstance(RuntimeEnvironment.getApplication());
        h autosaved = new h(0, Material.a_2.ggb);
        autosaved.C = app.getGgbApi().getBase64(false);
        // The autosave entry is stored before the activity starts, so the menu is built with the
        // delete entry in it.
        store.save(autosaved, app.getAutoSaveId());

        Activity activity = start();
        List<MenuItem> items = items(activity);
        // The delete entry sits just before the exam entry, second from the end.
        MenuItem delete = items.get(items.size() - 2);
        assertEquals("Delete autosaved file", delete.text);

        delete.clickListener.onClick(null);
        // Clicking it removes the autosave, so the app no longer reports one.
        assertFalse(app.hasAutosave());
    }

    private static Activity start() {
        return Robolectric.buildActivity(GraphingCalculatorActivity_.class).setup().get();
    }

    private static List<MenuItem> items(Activity activity) {
        // Items are read from the adapter rather than from the list's child views, so entries that
        // are off screen are included too.
        MainMenuWithHeader menu = (MainMenuWithHeader) activity.findViewById(R.id.main_menu);
        MenuAdapter adapter = (MenuAdapter) menu.getMainMenuList().getAdapter();
        List<MenuItem> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add((MenuItem) adapter.getItem(i));
        }
        return items;
    }

    private static List<String> texts(List<MenuItem> items) {
        List<String> texts = new ArrayList<>();
        for (MenuItem item : items) {
            texts.add(item.text);
        }
        return texts;
    }
}
