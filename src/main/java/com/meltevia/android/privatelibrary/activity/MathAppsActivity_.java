/*
 * Shows a fixed list of apps in a ListView, one menu item per entry of APPS. onCreate builds the
 * adapter with notifications off, fills it, and only then binds it to the list. The activity
 * itself is handed to each item as its AppListHost. IntentBuilder_ starts this screen, and asks
 * for a result when the context is an Activity.
 */
package com.meltevia.android.privatelibrary.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.ListView;

import com.meltevia.android.android.BaseActivity;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.mathapps.list.AppListHost;
import com.meltevia.android.privatelibrary.menu.AppMenuAdapter;
import com.meltevia.android.privatelibrary.menu.AppMenuItem;
import com.meltevia.android.privatelibrary.menu.DefaultAppMenuAdapter;

/**
 * The list of the maker's math apps. Choosing one returns RESULT_OK with the extras start_app and
 * package_name; the calling activity opens the app, or its store page.
 */
public final class MathAppsActivity_ extends BaseActivity implements AppListHost {

    /** The apps: translation key of the name, package. */
    static final String[][] APPS = {
            {"GraphingCalculator", "com.meltevia.android"},
            {"Graphing3D", "com.meltevia.android.g3d"},
            {"Geometry", "com.meltevia.android.geometry"},
            {"Classic", "com.meltevia.android.classic"}
    };

    /**
     * Filled once in onCreate and bound to the list there; the list reads its rows from it.
     */
    private AppMenuAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_math_apps);
        AppA app = AppProvider.getApp(this);
        adapter = DefaultAppMenuAdapter.create(this);
        // Notifications are off for the fill and back on before setAdapter, so the adapter is
        // complete by the time the list is bound.
        adapter.setNotifyEnabled(false);
        for (String[] entry : APPS) {
            // The localized name fills both of the item's first two arguments; entry[1] is the
            // package, and every item shares one logo.
            String name = app.localize(entry[0]);
            adapter.add(new AppMenuItem(name, name, entry[1], R.drawable.logo_black, this));
        }
        adapter.setNotifyEnabled(true);
        ListView list = findViewById(R.id.apps_list);
        list.setAdapter(adapter);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public static IntentBuilder_ builder(Context context) {
        return new IntentBuilder_(context);
    }

    public static final class IntentBuilder_
            extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, MathAppsActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(
                int requestCode) {
            // Only an Activity can receive a result, so only then is requestCode used; any other
            // context starts the screen plainly and requestCode is ignored.
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode,
                        lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }
    }
}
