/*
 * Runs the sign-in activity under Robolectric against a local MaterialsServer in a temporary
 * folder. It drives the screen through the WebViewClient that the activity installs on its web
 * view. Each test checks what the activity does for one kind of address or load error: its result
 * code, whether it finishes, and which fragment holds the container. The server is started before
 * every test and stopped after it.
 */
package com.meltevia.android.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.meltevia.android.StandIn;
import com.meltevia.android.android.fragment.ErrorFragment;
import com.meltevia.android.android.fragment.login.LoginFragment;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.obnenex.server.MaterialsServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

/**
 * The sign-in screen opens the sign-in page of the accounts server set in the setting and follows
 * the addresses the page goes to.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so each server starts
     * with empty storage.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MaterialsServer server;
    private LoginActivity_ activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        server = StandIn.startServer(folder.newFolder());
        // The token added here is the one the success address carries in the first test.
        server.addUser("token-ann", 7, "Ann", "secret");
        // setup() takes the activity through create, start and resume, so the web view has already
        // loaded the sign-in page.
        activity = Robolectric.buildActivity(LoginActivity_.class).setup().get();
        webView = activity.findViewById(R.id.login_webview);
    }

    @After
    public void stopServer() {
        StandIn.stopServer(server);
    }

    @Test
    public void aSuccessAddressWithATokenFinishesOkAndSignsInOffTheMainThread() throws Exception {
        // The first load is the server's sign-in path for a tablet caller with lang=en, built on
        // server.url().
        assertEquals(server.url() + "user/signin/caller/tablet?lang=en", shadowOf(webView).getLastLoadedUrl());

        // Returning true from shouldOverrideUrlLoading means the activity handles the address
        // itself instead of the web view loading it.
        synchronized (server) {
            // the server answers no request while the main thread holds it
            assertTrue(client().shouldOverrideUrlLoading(webView, server.url() + "user/signin/success?token=token-ann"));
            // Idling the main looper while the lock is still held shows that the result and the
            // finish do not wait for the server.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The sign-in can only complete once the lock is released; waitFor polls until
        // AppProvider.getApp(activity).bw().c() holds.
        StandIn.waitFor(() -> AppProvider.getApp(activity).bw().c());
    }

    @Test
    public void theBackAddressReturnsItsCode() {
        // The back address is handled on its own; the test expects result code 70 and a finishing
        // activity.
        client().shouldOverrideUrlLoading(webView, server.url() + "user/back");

        assertEquals(70, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNetworkErrorShowsTheErrorPageWhoseRetryLoadsThePageAgain() {
        // ERROR_HOST_LOOKUP is reported for the page's own address through the older
        // onReceivedError form, which carries no main-frame flag.
        client().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host", server.url());
        // The error page is swapped in on the main thread, so the looper must run before the
        // container is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof ErrorFragment);
        // The message shown for this error is the offline text checked here.
        assertEquals("Loading materials offline", ((TextView) activity.findViewById(R.id.error_message)).getText().toString());

        ((Button) activity.findViewById(R.id.retry_button)).performClick();
        // Retry brings back the LoginFragment once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
    }

    @Test
    public void aPartOfThePageThatFailsToLoadKeepsTheSignInPage() {
        final Uri icon = Uri.parse(server.url() + "favicon.ico");
        // A dynamic Proxy implements WebResourceRequest: getUrl gives the icon address,
        // isForMainFrame gives false, and every other method returns null.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? icon
                        : method.getName().equals("isForMainFrame") ? false : null);
        // The error uses the newer form that takes a request, so the activity can tell that only a
        // sub-resource failed.
        client().onReceivedError(webView, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_FILE_NOT_FOUND;
            }

            @Override
            public CharSequence getDescription() {
                return "not found";
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        // The last loaded address is still the sign-in page, so the web view loaded nothing else.
        assertEquals(server.url() + "user/signin/caller/tablet?lang=en", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof LoginFragment);
    }

    private WebViewClient client() {
        // Read from the shadow on every call, so it is whatever client the activity last set.
        return shadowOf(webView).getWebViewClient();
    }
}
