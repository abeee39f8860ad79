/*
 * Tests LoginOperation against a MaterialsServer started for each test in that test's own
 * temporary folder, with one user registered under a token. Each test logs in by token, then waits
 * until the listener added through f().b has received an event. It then checks c(), b() and
 * getToken(), and the types of the events in the order they arrived.
 */
package com.meltevia.android.account.login.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.meltevia.android.StandIn;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.obnenex.server.MaterialsServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginOperationTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MaterialsServer server;
    private LoginOperation login;
    /**
     * Filled in order of arrival; the tests read index 0 for the result of the token login and
     * index 1 for the event that follows d().
     */
    private final List<org.obnenex.common.move.a.a_2> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StandIn.startServer(folder.newFolder());
        // Registers the token, the number 7 and the name that the first test expects back.
        server.addUser("token-ann", 7, "Ann", "secret");
        AppA app = AppProvider.getApp(RuntimeEnvironment.getApplication());
        login = app.bw();
        login.f().b(new org.obnenex.common.move.d.c() {
            @Override
            public void a(org.obnenex.common.move.a.a_2 event) {
                events.add(event);
            }
        });
    }

    @After
    public void stopServer() {
        StandIn.stopServer(server);
    }

    @Test
    public void aGoodTokenSignsTheUserInAndSigningOutForgetsThem() throws Exception {
        login.performTokenLogin("token-ann");
        // waitFor idles the main looper on each pass, which is where the server's answer is
        // delivered to the listener.
        StandIn.waitFor(() -> !events.isEmpty());

        assertTrue(login.c());
        assertEquals("Ann", login.b().a.a);
        assertEquals(7, login.b().c());
        assertEquals("token-ann", login.getToken());
        assertTrue(events.get(0) instanceof org.obnenex.common.move.ggtapi.a.c);

        // No wait follows d(), so the test relies on its event being added during the call itself.
        login.d();
        assertFalse(login.c());
        assertNull(login.getToken());
        assertTrue(events.get(1) instanceof org.obnenex.common.move.ggtapi.a.a_2);
    }

    @Test
    public void anUnknownTokenIsRefused() throws Exception {
        login.performTokenLogin("token-nobody");
        StandIn.waitFor(() -> !events.isEmpty());

        assertFalse(login.c());
        assertNull(login.getToken());
        assertTrue(events.get(0) instanceof org.obnenex.common.move.ggtapi.a.b_2);
    }

    @Test
    public void theAppSignsInAgainWithTheKeptToken() throws Exception {
        login.performTokenLogin("token-ann");
        StandIn.waitFor(() -> !events.isEmpty());
        // After onLoginFailed, c() must be false, so the app's login() below has only what was
        // kept from the first login to sign in with.
        login.onLoginFailed();
        assertFalse(login.c());

        AppProvider.getApp(RuntimeEnvironment.getApplication()).login();
        // Waits on c() rather than on events, because the list already holds the first login's
        // event.
        StandIn.waitFor(new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.c();
            }
        });
        assertEquals("Ann", login.b().a.a);
    }
}
