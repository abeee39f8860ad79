/*
 * Activity for an input bar help screen that binds its own views once the layout is set. onCreate
 * makes a private notifier current, registers this activity as its listener, assigns app and
 * tracker, calls updateSearchFromCursor and the superclass onCreate, restores the old notifier,
 * and sets the layout. That last call fires the notifier, so onViewChanged binds the fields,
 * attaches click listeners and calls initViews. The nested builder is created from a support
 * fragment and starts the activity through it.
 */
package com.meltevia.android.android.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

public final class InputBarHelpActivity_ extends InputBarHelpActivityBase
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // Registration goes to whichever notifier is current, which here is this activity's own,
        // so onViewChanged runs on every setContentView.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        app = AppProvider.getApp(this);
        tracker = ObneNexApp.getInstance().getTracker();
        // Runs after app and tracker are assigned and before the superclass onCreate and the
        // layout.
        updateSearchFromCursor();
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Fires onViewChanged, so view fields are bound only from this line on.
        setContentView(R.layout.activity_input_bar_help);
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

    public static InputBarHelpActivityIntentBuilder builder(Fragment fragment) {
        return new InputBarHelpActivityIntentBuilder(fragment);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        searchLabel = (TextView) finder.internalFindViewById(R.id.title);
        inputField = (EditText) finder
                .internalFindViewById(R.id.search_text);
        // The button found under back_button is stored as clearButton and gets the back handler;
        // the one under clear_search_text is stored as hideButton and gets the search handler.
        clearButton = (ImageButton) finder
                .internalFindViewById(R.id.back_button);
        hideButton = (ImageButton) finder
                .internalFindViewById(R.id.clear_search_text);
        toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
        if (clearButton != null) {
            clearButton.setOnClickListener(new BackClickListener(this));
        }
        if (hideButton != null) {
            hideButton.setOnClickListener(new SearchClickListener(this));
        }
        // initViews runs last, after all five fields are assigned, whether or not each lookup
        // succeeded.
        initViews();
    }

    public static final class InputBarHelpActivityIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<InputBarHelpActivityIntentBuilder> {
        private Fragment supportFragment;
        private android.app.Fragment fragment;

        public InputBarHelpActivityIntentBuilder(Fragment fragment) {
            // The fragment's activity becomes the builder's context; a null fragment fails here
            // with NullPointerException.
            super(fragment.getActivity(),
                    InputBarHelpActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // The constructor always sets supportFragment, so a builder made through it launches
            // from the fragment and the result returns there.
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
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
