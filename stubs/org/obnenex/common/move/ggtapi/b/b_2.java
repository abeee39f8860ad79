// Stand-in for the maker's kernel: the sign-in session (org.obnenex.common.move.ggtapi.b.b_2,
// LogInOperation). The app's LoginOperation extends it and checks tokens with the server; this base
// keeps the signed-in user and tells listeners of sign-in and sign-out.
package org.obnenex.common.move.ggtapi.b;

import org.obnenex.common.move.d.EventDispatcher;
import org.obnenex.common.move.ggtapi.models.ObneNexTubeUser;

public class b_2 {

    private final AuthenticationModel model = new AuthenticationModel();
    private final EventDispatcher dispatcher = new EventDispatcher();

    /** Who is signed in. */
    public AuthenticationModel b() {
        return model;
    }

    /** Whether someone is signed in. */
    public boolean c() {
        return model.d();
    }

    /** Signs out. */
    public void d() {
        model.a = null;
        dispatcher.dispatch(new org.obnenex.common.move.ggtapi.a.a_2());
    }

    /** The listeners of sign-in events. */
    public EventDispatcher f() {
        return dispatcher;
    }

    /**
     * Signs in with a token from the sign-in page: the token is checked (checkToken), then
     * listeners hear of the sign-in or of its failure.
     */
    public void performTokenLogin(String token) throws java.net.MalformedURLException {
        ObneNexTubeUser user = token == null || token.trim().isEmpty() ? null : checkToken(token.trim());
        if (user != null) {
            onLogin(user);
        } else {
            onLoginFailed();
        }
    }

    /**
     * The user a token belongs to, or null when it is not valid. The stand-in knows no server:
     * the app's sign-in operation overrides this to ask the materials server.
     */
    protected ObneNexTubeUser checkToken(String token) throws java.net.MalformedURLException {
        return null;
    }

    /** Records a successful sign-in. */
    public void onLogin(ObneNexTubeUser user) {
        model.a = user;
        dispatcher.dispatch(new org.obnenex.common.move.ggtapi.a.c(user));
    }

    /** Records a failed sign-in. */
    public void onLoginFailed() {
        model.a = null;
        dispatcher.dispatch(new org.obnenex.common.move.ggtapi.a.b_2());
    }
}
