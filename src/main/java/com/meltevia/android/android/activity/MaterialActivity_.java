/*
 * Activity that shows materials with a search field, keeping its query and lists across
 * recreation. onCreate makes a private notifier current with this activity registered, creates its
 * helpers, reads intent extras and then any saved state, runs init, tries to install the platform
 * HTTP response cache, loads materials and only then calls the superclass and sets the layout.
 * Setting the layout fires onViewChanged, which binds the search views, attaches listeners and
 * shows the materials. Extras and saved state share the keys query and featuredMaterials, and
 * materials are saved under mMaterials.
 */
package com.meltevia.android.android.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.fragment.material.ContextMaterialsPresenter;
import com.meltevia.android.android.fragment.material.FeaturedMaterialsCallback;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;
import com.meltevia.android.sync.SyncTaskQueue;

import org.obnenex.common.move.ggtapi.models.Material;

import java.io.File;
import java.util.ArrayList;

public final class MaterialActivity_ extends ActivityUtils
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // Registered on this activity's notifier, so onViewChanged runs whenever setContentView
        // fires it.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Helpers are assigned before init and loadMaterials run later in this method.
        appProvider = AppProvider.getApp(this);
        presenter = ContextMaterialsPresenter.create(this);
        accountStore = SyncTaskQueue.getInstance(this);
        featuredCallback = new FeaturedMaterialsCallback(this);
        readIntentExtras();
        // Saved state is read after the intent extras and overwrites query and featuredMaterials
        // with whatever it holds, null included; for example an intent query of "a" and a saved
        // query of "b" leave "b".
        if (savedInstanceState != null) {
            query = savedInstanceState.getString("query");
            // Raw casts: a missing key yields null and the element types are not checked here.
            featuredMaterials = (ArrayList) savedInstanceState
                    .getSerializable("featuredMaterials");
            materials = (ArrayList) savedInstanceState
                    .getSerializable("mMaterials");
        }
        tracker = ObneNexApp.getInstance().getTracker();
        init();
        // Installs the platform HTTP response cache through reflection, if present
        try {
            File file = new File(getCacheDir(), "http");
            // Calls the static install(File, long) with a null receiver; 10485760 bytes is 10 ×
            // 1024 × 1024, a 10 MiB cache in the http folder under the cache directory.
            Class.forName("android.net.http.HttpResponseCache").getMethod("install", File.class, long.class)
                    .invoke(null, file, 10485760L);
            Log.d("MaterialActivity", "HTTP response cache enabled.");
        } catch (RuntimeException exception) {
            // Runtime failures from the reflective call land here; checked reflection failures
            // such as a missing class or method land in the handler below, and creation continues
            // in both cases.
            Log.d("MaterialActivity", "HTTP response cache: internal error.");
        } catch (Exception exception) {
            Log.d("MaterialActivity", "HTTP response cache is unavailable.");
        }
        // Runs before the superclass onCreate and before the layout, so the views that
        // onViewChanged binds are not yet assigned by this class.
        loadMaterials();
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
        // Fires onViewChanged through the overridden setContentView.
        setContentView(R.layout.activity_material);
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

    public static com.meltevia.android.android.activity.MaterialActivity_.MaterialActivityIntentBuilder builder(Context context) {
        return new com.meltevia.android.android.activity.MaterialActivity_.MaterialActivityIntentBuilder(
                context);
    }

    /**
     * Listeners are attached only to views found; initSearchView and showMaterials then run even
     * if a lookup returned null.
     */
    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        searchText = (EditText) finder.internalFindViewById(R.id.search_text);
        View clearSearchText = finder
                .internalFindViewById(R.id.clear_search_text);
        // The clear and back views are kept only as locals; nothing but their click listeners is
        // set up.
        View backButton = finder
                .internalFindViewById(R.id.back_button);
        if (clearSearchText != null) {
            clearSearchText
                    .setOnClickListener(new MaterialClearSearchListener(this));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new MaterialBackListener(this));
        }
        if (searchText != null) {
            searchText.setOnEditorActionListener(
                    new MaterialEditorActionListener(this));
        }
        initSearchView();
        showMaterials();
    }

    /**
     * A key is read only when present, so a missing key leaves the field as it was; null extras
     * change nothing.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("query")) {
                query = extras.getString("query");
            }
            if (extras.containsKey("featuredMaterials")) {
                featuredMaterials = (ArrayList) extras
                        .getSerializable("featuredMaterials");
            }
        }
    }

    /**
     * Replacing the intent re-reads its extras, so query and featuredMaterials follow the new
     * intent; materials is left unchanged.
     */
    @Override
    public final void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        readIntentExtras();
    }

    /**
     * Saves under the same keys onCreate reads back, with materials stored as mMaterials.
     */
    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        state.putString("query", query);
        state.putSerializable("featuredMaterials", featuredMaterials);
        state.putSerializable("mMaterials", materials);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode,
                                    Intent intentResult) {
        // Only request code 1 is handled; a null intent or null extras become an empty bundle so
        // the reload flag reads false, for example a null result intent gives
        // onMaterialResult(resultCode, false).
        super.onActivityResult(requestCode, resultCode, intentResult);
        if (requestCode == 1) {
            Bundle resultData;
            if (intentResult == null || intentResult.getExtras() == null) {
                resultData = new Bundle();
            } else {
                resultData = intentResult.getExtras();
            }
            boolean reload = resultData.getBoolean("materialReload");
            onMaterialResult(resultCode, reload);
        }
    }

    public static final class MaterialActivityIntentBuilder
            extends org.androidannotations.api.builder.ActivityIntentBuilder<MaterialActivityIntentBuilder> {
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;

        public MaterialActivityIntentBuilder(Context context) {
            super(context, MaterialActivity_.class);
        }

        @Override
        public final org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // First launcher present wins: support fragment, framework fragment, Activity context,
            // then plain context without a result.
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
                // When context is an Activity, ActivityCompat chooses the call for the running API
                // level.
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
         * Stored under query, the key readIntentExtras checks.
         */
        public final MaterialActivityIntentBuilder setQuery(String query) {
            return super.extra("query", query);
        }

        /**
         * Stored under featuredMaterials, read back by readIntentExtras as a raw ArrayList.
         */
        public final MaterialActivityIntentBuilder setFeaturedMaterials(
                ArrayList<? extends Material> featuredMaterials) {
            return super.extra("featuredMaterials", featuredMaterials);
        }
    }
}
