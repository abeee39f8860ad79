/*
 * Sign-in screen hosting one fragment. It starts with a login fragment and swaps in an error
 * fragment carrying the given message through showFragment. When the error fragment calls back to
 * retry, it replaces that fragment with a new login fragment. Each resume reports a screen view
 * under the login screen name.
 */
package com.meltevia.android.android.activity;

import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.android.fragment.ErrorFragment;
import com.meltevia.android.android.fragment.ErrorFragmentBase;
import com.meltevia.android.android.fragment.login.LoginFragment;

/**
 * Represents general login activity
 */
public class SignInActivity extends SingleFragmentActivity implements ErrorFragmentBase.RetryListener {

    Tracker tracker;

    @Override
    protected final String getScreenTitle() {
        return app.localize("SignIn");
    }

    @Override
    protected final Fragment createFragment() {
        return LoginFragment.newInstance().build();
    }

    @Override
    public final void onRetry() {
        // A new login fragment is built on each retry.
        replaceFragment(LoginFragment.newInstance().build());
    }

    public final void showFragment(String title) {
        replaceFragment(ErrorFragment.builder().withErrorMessage(title).build(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setScreenName("LoginActivity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
