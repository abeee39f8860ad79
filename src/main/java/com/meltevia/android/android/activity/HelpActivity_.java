/*
 * Help screen activity with view-change notification and a launch builder. onCreate makes a
 * private OnViewChangedNotifier current, sets the tracker, runs the superclass onCreate, restores
 * the previous notifier and then installs the toolbar layout. Every setContentView overload
 * installs the content first and then fires the notifier, which finds views through
 * internalFindViewById. The nested builder targets HelpActivity_ and starts it in whatever way its
 * fields and context allow.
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

public final class HelpActivity_ extends HelpActivity implements org.androidannotations.api.view.HasViews {
    /**
     * Notifier that stays with this activity; setContentView fires it after each content change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // Assigned before super.onCreate, so the tracker is already set while the superclass
        // creates the activity.
        tracker = ObneNexApp.getInstance().getTracker();
        super.onCreate(savedInstanceState);
        // Putting the previous notifier back keeps later registrations from attaching to this
        // activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Goes through the overridden setContentView below, so the notifier fires once the layout
        // exists.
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

    public static HelpActivityIntentBuilder builder(Context context) {
        return new HelpActivityIntentBuilder(context);
    }

    public static final class HelpActivityIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<HelpActivityIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public HelpActivityIntentBuilder(Context context) {
            super(context, HelpActivity_.class);
        }

        @Override
        public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Launch order is support fragment, framework fragment, Activity context, then plain
            // context; the first that applies wins.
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
                // When context is an Activity, ActivityCompat picks the right call for the running API
                // level.
                ActivityCompat.startActivityForResult((Activity) context,
                        intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // A context that is not an Activity gets a plain start with no request code, so no
                // result comes back; options are passed only from Jelly Bean on.
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
