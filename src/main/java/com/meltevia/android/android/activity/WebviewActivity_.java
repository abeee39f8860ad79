/*
 * Activity that shows one material in a web view with a toolbar of close, first action and share
 * buttons. onCreate makes a private notifier current with this activity registered, assigns the
 * app providers, takes the material from the intent and then from saved state, sets the tracker,
 * runs the superclass onCreate, restores the old notifier and sets the layout. That layout call
 * fires onViewChanged, which binds the toolbar views, attaches click listeners, sets the share
 * icon, loads the material and initializes the web view. The builder carries the material as an
 * extra.
 */
package com.meltevia.android.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.fragment.webview.WebViewContainer;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.obnenex.common.move.ggtapi.models.Material;

public final class WebviewActivity_ extends BaseWebviewActivity
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Notifier owned by this activity and fired after each content change.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Both provider fields get the result of AppProvider.getApp for this activity.
        activityAppProvider = AppProvider.getApp(this);
        appProvider = AppProvider.getApp(this);
        readIntentExtras();
        // Saved state is read after the intent, so a recreated activity gets its saved material
        // even when the intent also holds one; a missing key yields null.
        if (savedInstanceState != null) {
            material = (Material) savedInstanceState
                    .getSerializable("material");
        }
        // Set after the material is read and before the superclass onCreate runs.
        tracker = ObneNexApp.getInstance().getTracker();
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Fires onViewChanged, so toolbar views and the web view container are bound only from
        // here on.
        setContentView(R.layout.activity_webview);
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

    public static WebviewActivityIntentBuilder builder(Context context) {
        return new WebviewActivityIntentBuilder(context);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        titleView = (TextView) finder
                .internalFindViewById(R.id.toolbar_title);
        firstActionButton = (ImageButton) finder
                .internalFindViewById(R.id.first_action_button);
        secondActionButton = (ImageButton) finder
                .internalFindViewById(R.id.second_action_button);
        webViewContainer = (WebViewContainer) finder
                .internalFindViewById(R.id.webview_fragment);
        // The close button is only needed for its listener, so it stays a local.
        View closeButton = finder
                .internalFindViewById(R.id.close_button);
        // Listeners go only on views the layout contains.
        if (closeButton != null) {
            closeButton.setOnClickListener(new WebviewCloseListener(this));
        }
        if (firstActionButton != null) {
            firstActionButton
                    .setOnClickListener(new WebviewFirstActionListener(this));
        }
        if (secondActionButton != null) {
            secondActionButton.setOnClickListener(
                    new WebviewSecondActionListener(this));
        }
        initToolbar();
        // Runs after initToolbar, so the share icon is set after the toolbar setup; the button's
        // clicks go to onShareClick.
        secondActionButton.setImageResource(R.drawable.menu_share);
        // The material is loaded before the superclass web view setup runs.
        loadMaterial();
        super.initWebView();
    }

    /**
     * Reads the material only when the key is present, so an intent without it leaves the field as
     * it was.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("material")) {
            material = (Material) extras
                    .getSerializable("material");
        }
    }

    /**
     * A new intent re-reads the material extra.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    /**
     * Saves the material under the key onCreate reads back on recreation.
     */
    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putSerializable("material", material);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent intentResult) {
        // The superclass sees every result before the request 1 check.
        super.onActivityResult(requestCode, resultCode, intentResult);
        // Cancelled or failed results for request 1 are ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            super.onRequestSucceeded();
        }
    }

    /**
     * Builds an intent for WebviewActivity_ from any context.
     */
    public static final class WebviewActivityIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<WebviewActivityIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public WebviewActivityIntentBuilder(Context context) {
            super(context, WebviewActivity_.class);
        }

        @Override
        public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // First launcher present wins: support fragment, framework fragment, Activity context,
            // then plain context, which gets no result.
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
                // When context is an Activity, ActivityCompat picks the right call for the API level.
                ActivityCompat.startActivityForResult((Activity) context,
                        intent, requestCode, lastOptions);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                context.startActivity(intent, lastOptions);
            } else {
                context.startActivity(intent);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        /**
         * Stored under material, the key readIntentExtras checks.
         */
        public final WebviewActivityIntentBuilder setMaterial(Material material) {
            return super.extra("material", material);
        }
    }
}
