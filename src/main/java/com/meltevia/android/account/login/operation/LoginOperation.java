package com.meltevia.android.account.login.operation;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.meltevia.android.materials.api.client.MaterialsClient;

import org.json.JSONObject;
import org.obnenex.common.move.ggtapi.models.ObneNexTubeUser;

import java.io.IOException;
import java.net.MalformedURLException;

/**
 * The app's sign-in: a token from the sign-in page is checked with the accounts service, whose
 * user is then signed in. The token is kept, so that the app can sign in again by itself
 * ({@link #login()}); the app's components hear of each change through the broadcast
 * {@value #LOGIN_STATE_CHANGED}, the screens through the listeners (f()).
 */
public class LoginOperation extends org.obnenex.common.move.ggtapi.b.b_2 {

    /** Sent to the app's components when someone signed in or out. */
    public static final String LOGIN_STATE_CHANGED = "LOGIN_STATE_CHANGED";
    static final String PREFERENCES = "login";
    static final String KEY_TOKEN = "token";

    private final Context context;
    private final MaterialsClient client = new MaterialsClient();
    /**
     * Written by checkToken on the client's worker thread and read on the main thread in onLogin,
     * onLoginFailed, d and getToken, so the write must be seen across threads.
     */
    private volatile String token;

    /**
     * @param context the application context
     */
    public LoginOperation(Context context) {
        this.context = context;
    }

    /**
     * Asks the accounts service whose the token is.
     *
     * @return the user, or null when the service does not know the token or cannot be reached
     */
    @Override
    protected ObneNexTubeUser checkToken(String token) throws MalformedURLException {
        try {
            JSONObject json = client.request("GET", "api/user", null, token).getJSONObject("user");
            ObneNexTubeUser user = new ObneNexTubeUser(json.getInt("id"), json.optString("name"));
            user.h = json.optString("avatar", null);
            user.e = json.optString("profile", null);
            user.i = json.optString("gender", null);
            // Set only once the service has answered with a user, so onLogin stores the token that
            // was accepted; a rejected token never replaces the held one here.
            this.token = token;
            return user;
        } catch (IOException | org.json.JSONException e) {
            // The failure is only logged; the null result makes performTokenLogin report
            // onLoginFailed.
            org.obnenex.common.p.b.c.b("token not accepted: " + e.getMessage());
            return null;
        }
    }

    /**
     * Checks the token off the main thread, as the client's other requests run; the sign-in or its
     * failure comes back on the main thread.
     */
    @Override
    public void performTokenLogin(final String token) throws MalformedURLException {
        client.execute(new MaterialsClient.Call<ObneNexTubeUser>() {
            @Override
            public ObneNexTubeUser run() throws Exception {
                return checkToken(token);
            }
        }, new MaterialsClient.Result<ObneNexTubeUser>() {
            @Override
            public void onResult(ObneNexTubeUser user) {
                if (user != null) {
                    onLogin(user);
                } else {
                    onLoginFailed();
                }
            }

            @Override
            public void onError(Throwable error) {
                onLoginFailed();
            }
        });
    }

    @Override
    public void onLogin(ObneNexTubeUser user) {
        // The token set by checkToken before the result came back is what gets stored. It is
        // stored before super.onLogin so the next start can sign in with it.
        getPreferences().edit().putString(KEY_TOKEN, token).apply();
        super.onLogin(user);
        notifyComponents();
    }

    @Override
    public void onLoginFailed() {
        // Only the token in memory is dropped. The stored one stays, so a later login() tries it
        // again.
        token = null;
        super.onLoginFailed();
    }

    /** Signs out and forgets the token. */
    @Override
    public void d() {
        token = null;
        getPreferences().edit().remove(KEY_TOKEN).apply();
        super.d();
        notifyComponents();
    }

    /**
     * @return the signed-in user's token, or null
     */
    public String getToken() {
        // Gives null whenever c() is false, even while a token is still held.
        return c() ? token : null;
    }

    /**
     * Signs in again with the kept token (the check runs off the main thread). Nothing happens
     * without a token.
     */
    public void login() {
        final String kept = getPreferences().getString(KEY_TOKEN, null);
        // Nothing is checked when no token is stored or when c() already holds.
        if (kept == null || c()) {
            return;
        }
        try {
            performTokenLogin(kept);
        } catch (MalformedURLException e) {
            // A malformed address is treated like a rejected token, so the listeners hear of the
            // failure the same way.
            onLoginFailed();
        }
    }

    private void notifyComponents() {
        // setPackage limits the broadcast to this app's own receivers.
        context.sendBroadcast(new Intent(LOGIN_STATE_CHANGED).setPackage(context.getPackageName()));
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
