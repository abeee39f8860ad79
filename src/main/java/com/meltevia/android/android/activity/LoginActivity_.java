/*
 * Sign-in activity subclass that adds view-change notification and a launch builder. During
 * onCreate a private notifier is made current, the tracker is assigned, the superclass onCreate
 * runs and the previous notifier is restored before the toolbar layout is set. Each setContentView
 * overload replaces the content and then fires that notifier, which finds views through
 * internalFindViewById. The nested builder targets LoginActivity_.
 */
package com.meltevia.android.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.resources.R;

public final class LoginActivity_ extends SignInActivity implements org.androidannotations.api.view.HasViews {
    /**
     * Owned by this activity and fired after every content change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The old current notifier is kept so it can be restored once the superclass onCreate
        // returns.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // Set before super.onCreate, so the superclass already sees the tracker during creation.
        tracker = ObneNexApp.getInstance().getTracker();
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Runs through the overridden setContentView, firing the notifier once the layout is in
        // place.
        setContentView(R.layout.activity_toolbar);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged(this);
    }

    public static LoginActivityIntentBuilder builder(Context context) {
        return new LoginActivityIntentBuilder(context);
    }

    public static final class LoginActivityIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<LoginActivityIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public LoginActivityIntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        @Override
        public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The first launcher present wins: support fragment, then framework fragment, then an
            // Activity context, then any other context.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    fragment.startActivityForResult(intent, requestCode,
                            lastOptions);
                } else {
                    fragment.startActivityForResult(intent, requestCode);
                }
            } else if (context instanceof Activity) {
                // When context is an Activity, ActivityCompat handles the API-level differences.
                ActivityCompat.startActivityForResult((Activity) context,
                        intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // With a non-Activity context the request code is dropped and no result is
                // delivered; options are passed on Jelly Bean and later only.
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
