package com.meltevia.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meltevia.android.materials.api.client.MaterialsClient;

import org.obnenex.server.MaterialsServer;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * For tests: the stand-in materials server, made known to the app through its setting, and
 * waiting for the app's requests, whose answers come back on the main looper.
 */
public final class StandIn {

    private StandIn() {
    }

    public static MaterialsServer startServer(File folder) throws Exception {
        MaterialsServer server = MaterialsServer.start(folder);
        // This is a system property, so it holds for the whole JVM until stopServer clears it.
        System.setProperty(MaterialsClient.SERVER_SETTING, server.url());
        return server;
    }

    public static void stopServer(MaterialsServer server) {
        // The setting is cleared first, so nothing reads the address of a server that is stopping.
        System.clearProperty(MaterialsClient.SERVER_SETTING);
        server.stop();
    }

    /**
     * Runs the main looper until the condition holds (at most 10 s).
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling runs the queued main looper tasks, where the answers arrive, before the
            // condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            // The condition gets one last check after the deadline passes. The 10 ms sleep keeps
            // the loop from spinning.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }
}
