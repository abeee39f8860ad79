/*
 * Checks that Robolectric creates the manifest's application as ObneNexApp, and that AppProvider
 * returns the same app object from it and from its static context. It also checks that a kernel
 * log call reaches the Android log at debug level.
 */
package com.meltevia.android.android;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.Log;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ObneNexAppTest {

    @Test
    public void theManifestsApplicationStartsAndGivesTheAppThroughAppProvider() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof ObneNexApp);

        AppA app = AppProvider.getApp(application);
        // assertSame checks that both are the very same object, not just equal ones.
        assertSame(((ObneNexApp) application).getApp(), app);
        assertSame(app, AppProvider.getApp(ObneNexApp.getAppContext()));
    }

    @Test
    public void theKernelLogsThroughTheAndroidLog() {
        org.obnenex.common.p.b.c.b("construction loaded");

        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ObneNex")) {
            // The |= keeps the flag true once any debug entry with this message is found; other
            // entries under the tag do not matter.
            logged |= item.type == Log.DEBUG && item.msg.equals("construction loaded");
        }
        assertTrue(logged);
    }
}
