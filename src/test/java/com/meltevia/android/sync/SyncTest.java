/*
 * Robolectric tests for the background upload of files saved on the device to a MaterialsServer,
 * which each test starts in a temporary folder. signIn registers a user, logs the app in with that
 * user's token and waits until app.bw().c() is true. It then clears started services, so each test
 * sees only the services it causes. The tests set the active network type and check whether the
 * job scheduler or the PERIODIC_SYNC broadcast starts UploadBackgroundService_, and that the
 * service uploads a saved file and then stops itself.
 */
package com.meltevia.android.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meltevia.android.StandIn;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SyncTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MaterialsServer server;
    private Application context;
    private AppA app;

    @Before
    public void signIn() throws Exception {
        server = StandIn.startServer(folder.newFolder());
        server.addUser("token-ann", 7, "Ann", "secret");
        context = RuntimeEnvironment.getApplication();
        app = AppProvider.getApp(context);
        app.bw().performTokenLogin("token-ann");
        StandIn.waitFor(() -> app.bw().c());
        shadowOf(context).clearStartedServices();
    }

    @After
    public void stopServer() {
        StandIn.stopServer(server);
    }

    @Test
    public void theJobsBroadcastStartsTheSyncServiceOnWifi() {
        onNetwork(ConnectivityManager.TYPE_WIFI);
        // Calls onStartJob with null parameters. On Wi-Fi the job must start the upload service.
        Robolectric.buildService(UploadJobScheduler.class).create().get().onStartJob(null);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Intent started = shadowOf(context).getNextStartedService();
        assertEquals(UploadBackgroundService_.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void noSyncOffWifiNorWhenSyncIsOff() {
        onNetwork(ConnectivityManager.TYPE_MOBILE);
        // On a mobile network the broadcast starts nothing, and on Wi-Fi with sync disabled in
        // syncSettings it still starts nothing.
        context.sendBroadcast(new Intent("PERIODIC_SYNC"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedService());

        onNetwork(ConnectivityManager.TYPE_WIFI);
        app.syncSettings.setEnabled(false);
        context.sendBroadcast(new Intent("PERIODIC_SYNC"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(context).getNextStartedService());
    }

    @Test
    public void theServiceUploadsTheFilesSavedOnTheDeviceAndStops() throws Exception {
        SyncTaskQueue store = SyncTaskQueue.getInstance(context);
        // Fills a local record with the current construction in Base64 and a new local id, then
        // saves it where store.find places it.
        h saved = new h(0, Material.a_2.ggb);
        saved.b = "Triangle";
        saved.C = app.getGgbApi().getBase64(true);
        saved.G = store.newLocalId();
        store.save(saved, store.find(saved));

        // startCommand(0, 1) passes flags 0 and start id 1. The test then waits until the service
        // has stopped itself.
        final UploadBackgroundService_ service = Robolectric
                .buildService(UploadBackgroundService_.class).create().startCommand(0, 1).get();
        StandIn.waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(service).isStoppedBySelf();
            }
        });

        // Exactly one file must have reached the server, with content. The stored record's field a
        // must equal that server id.
        assertEquals(1, server.ids().size());
        int id = server.ids().get(0);
        assertTrue(server.getFile(id).length > 0);
        assertEquals(id, store.load(store.find(saved)).a);
    }

    private void onNetwork(int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // Sets the shadow's active network to a connected network of the given type.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }
}
