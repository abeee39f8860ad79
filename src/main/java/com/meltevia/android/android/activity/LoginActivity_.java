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
import com.meltevia.android.resources.AppResources;

public final class LoginActivity_ extends SignInActivity implements org.a.a.b.a_2 {
    private final org.a.a.b.c injector = new org.a.a.b.c();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The injector returned here is passed back after super.onCreate, so the swap covers only
        // that call.
        org.a.a.b.c previousInjector = org.a.a.b.c.a(injector);
        // Assigned before super.onCreate so the superclass's onCreate can use it.
        tracker = ObneNexApp.getInstance().getTracker();
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previousInjector);
        // The layout is set after the restore, and the override then runs the injector on this
        // activity.
        setContentView(AppResources.ResourceLayout.activity_toolbar);
    }

    @Override
    public final <T extends View> T a(int id) {
        // Returns null when the id is absent from the current layout.
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload repeats this, so no way of setting the layout skips the injector.
        injector.a(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        injector.a(this);
    }

    public static LoginActivityIntentBuilder builder(Context context) {
        return new LoginActivityIntentBuilder(context);
    }

    public static final class LoginActivityIntentBuilder
            extends org.a.a.a.a_2<LoginActivityIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public LoginActivityIntentBuilder(Context context) {
            super(context, LoginActivity_.class);
        }

        @Override
        public final org.a.a.a.e a(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment != null) {
                // Overloads with the third argument appeared in API 16, so below that it is left
                // out.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(c, requestCode,
                            a);
                } else {
                    fragment.startActivityForResult(c, requestCode);
                }
            } else if (b instanceof Activity) {
                // When b is an Activity, ActivityCompat handles the API-level differences.
                ActivityCompat.startActivityForResult((Activity) b,
                        c, requestCode, a);
            } else if (Build.VERSION.SDK_INT >= 16) {
                b.startActivity(c, a);
            } else {
                b.startActivity(c);
            }
            return new org.a.a.a.e(b);
        }
    }
}
