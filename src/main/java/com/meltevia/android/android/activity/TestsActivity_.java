/*
 * Activity that shows a list of tests, launched from a support fragment. onCreate makes a private
 * notifier current, registers this activity on it, runs the superclass onCreate, restores the
 * previous notifier and sets the tests layout. Setting the layout fires onViewChanged, which binds
 * the list, attaches the item click listener and calls initTestList. The nested builder starts the
 * activity through the fragment it was made from.
 */
package com.meltevia.android.android.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meltevia.android.resources.R;

public final class TestsActivity_ extends BaseTestsActivity implements
        org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Notifier owned by this activity, fired after every content change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // Adds this activity as a listener of the notifier made current just above.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        super.onCreate(savedInstanceState);
        // Restored before the layout is set; the listener stays on this activity's notifier, which
        // setContentView still fires.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // This call fires onViewChanged, so listView is bound only from here on.
        setContentView(R.layout.activity_tests);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        injector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * The fragment passed here also supplies the builder's context.
     */
    public static TestsActivityIntentBuilder builder(Fragment fragment) {
        return new TestsActivityIntentBuilder(fragment);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // A layout without testList leaves listView null and no listener attached; initTestList is
        // still called.
        listView = (ListView) finder.internalFindViewById(R.id.testList);
        if (listView != null) {
            listView.setOnItemClickListener(
                    new TestsItemClickListener(this));
        }
        initTestList();
    }

    public static final class TestsActivityIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<TestsActivityIntentBuilder> {
        private Fragment supportFragment;
        private android.app.Fragment fragment;

        public TestsActivityIntentBuilder(Fragment fragment) {
            // Uses the fragment's activity as context; a null fragment fails here with
            // NullPointerException.
            super(fragment.getActivity(), TestsActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // supportFragment is set in the constructor, so launching goes through the fragment
            // and its result returns there; the later branches apply only if it is null.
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
                ActivityCompat.startActivityForResult((Activity) context,
                        intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
            // The starter wraps the context whichever branch launched the intent.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
