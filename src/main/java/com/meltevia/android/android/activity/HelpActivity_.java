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

public final class HelpActivity_ extends HelpActivity implements org.a.a.b.a_2 {
    private final org.a.a.b.c injector = new org.a.a.b.c();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The injector returned here is passed back right after super.onCreate, so this activity's
        // injector is current only during that call.
        org.a.a.b.c previousInjector = org.a.a.b.c.a(injector);
        // Set before super.onCreate so the superclass's onCreate already sees a tracker.
        tracker = ObneNexApp.getInstance().getTracker();
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previousInjector);
        // Runs after the restore above, and the setContentView override then calls the injector.
        setContentView(AppResources.ResourceLayout.activity_toolbar);
    }

    @Override
    public final <T extends View> T a(int id) {
        // findViewById returns null for an id that is not in the current layout.
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three overloads repeat this call after the layout changes, so the injector runs
        // however the layout is set.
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

    public static HelpActivityIntentBuilder builder(Context context) {
        return new HelpActivityIntentBuilder(context);
    }

    public static final class HelpActivityIntentBuilder
            extends org.a.a.a.a_2<HelpActivityIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public HelpActivityIntentBuilder(Context context) {
            super(context, HelpActivity_.class);
        }

        @Override
        public final org.a.a.a.e a(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment != null) {
                // The three-argument overloads exist only from API 16, so older versions launch
                // without the extra argument.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(c, requestCode,
                            a);
                } else {
                    fragment.startActivityForResult(c, requestCode);
                }
            } else if (b instanceof Activity) {
                // When b is an Activity, ActivityCompat picks the right call for the running API
                // level.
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
