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
import com.meltevia.android.module.app.provider.ActivityAppProvider;
import com.meltevia.android.resources.AppResources;

import org.obnenex.common.move.ggtapi.models.Material;

public final class WebviewActivity_ extends BaseWebviewActivity
        implements org.a.a.b.a_2, org.a.a.b.b_2 {
    private final org.a.a.b.c injector = new org.a.a.b.c();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The injector returned here goes back in after super.onCreate, so the swap covers only
        // that call.
        org.a.a.b.c previousInjector = org.a.a.b.c.a(injector);
        org.a.a.b.c.a((org.a.a.b.b_2) this);
        activityAppProvider = ActivityAppProvider.getInstance(this);
        appProvider = AppProvider.getInstance((Context) this);
        // Intent extras are read first, and a non-null saved state then replaces material, even
        // with null.
        readIntentExtras();
        if (savedInstanceState != null) {
            material = (Material) savedInstanceState
                    .getSerializable("material");
        }
        // Fields set before super.onCreate are already available to the superclass's onCreate.
        tracker = ObneNexApp.getInstance().getTracker();
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previousInjector);
        // The layout is set after the restore, and the override runs the injector afterwards.
        setContentView(AppResources.ResourceLayout.activity_webview);
    }

    @Override
    public final <T extends View> T a(int id) {
        // Returns null when the id is not in the current layout.
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Repeated in all overloads so every layout change is followed by the injector.
        injector.a((org.a.a.b.a_2) this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector.a((org.a.a.b.a_2) this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        injector.a((org.a.a.b.a_2) this);
    }

    public static WebviewActivityIntentBuilder builder(Context context) {
        return new WebviewActivityIntentBuilder(context);
    }

    /**
     * Close, first and second action buttons get listeners only when present in the layout.
     */
    @Override
    public final void a(org.a.a.b.a_2 finder) {
        titleView = (TextView) finder
                .a(AppResources.ResourceId.toolbar_title);
        firstActionButton = (ImageButton) finder
                .a(AppResources.ResourceId.first_action_button);
        secondActionButton = (ImageButton) finder
                .a(AppResources.ResourceId.second_action_button);
        webViewContainer = (WebViewContainer) finder
                .a(AppResources.ResourceId.webview_fragment);
        View closeButton = finder
                .a(AppResources.ResourceId.close_button);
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
        // This runs after initToolbar, so it replaces any image initToolbar put on this button.
        // WebviewSecondActionListener sends clicks here to onShareClick.
        secondActionButton.setImageResource(AppResources.ResourceDrawable.menu_share);
        // Runs after the toolbar is set up and before initWebView.
        loadMaterial();
        super.initWebView();
    }

    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or missing key leaves material unchanged.
        if (extras != null && extras.containsKey("material")) {
            material = (Material) extras
                    .getSerializable("material");
        }
    }

    @Override
    public final void setIntent(Intent newIntent) {
        // Re-reads extras so a replacement intent can change material. If that intent has no
        // "material" key, the old value stays.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // The key matches the one read in onCreate and readIntentExtras.
        state.putSerializable("material", material);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent intentResult) {
        super.onActivityResult(requestCode, resultCode, intentResult);
        // -1 is Activity.RESULT_OK. Cancelled or failed results for request 1 are ignored.
        if (requestCode == 1 && resultCode == -1) {
            super.onRequestSucceeded();
        }
    }

    public static final class WebviewActivityIntentBuilder
            extends org.a.a.a.a_2<WebviewActivityIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public WebviewActivityIntentBuilder(Context context) {
            super(context, WebviewActivity_.class);
        }

        @Override
        public final org.a.a.a.e a(int requestCode) {
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment != null) {
                // The third-argument overloads exist from API 16 only, so older versions drop it.
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(c, requestCode,
                            a);
                } else {
                    fragment.startActivityForResult(c, requestCode);
                }
            } else if (b instanceof Activity) {
                // When b is an Activity, ActivityCompat picks the right call for the API level.
                ActivityCompat.startActivityForResult((Activity) b,
                        c, requestCode, a);
            } else if (Build.VERSION.SDK_INT >= 16) {
                b.startActivity(c, a);
            } else {
                b.startActivity(c);
            }
            return new org.a.a.a.e(b);
        }

        public final WebviewActivityIntentBuilder setMaterial(Material material) {
            // The key must match "material" as read by readIntentExtras.
            return super.a("material", material);
        }
    }
}
