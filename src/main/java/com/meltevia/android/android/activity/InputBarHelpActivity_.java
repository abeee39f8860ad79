package com.meltevia.android.android.activity;

import android.app.Activity;
import android.content.Context;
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
import com.meltevia.android.resources.AppResources;

public final class InputBarHelpActivity_ extends InputBarHelpActivityBase
        implements org.a.a.b.a_2, org.a.a.b.b_2 {
    private final org.a.a.b.c injector = new org.a.a.b.c();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The injector handed back here is restored after super.onCreate, which limits the swap to
        // that call.
        org.a.a.b.c previousInjector = org.a.a.b.c.a(injector);
        org.a.a.b.c.a((org.a.a.b.b_2) this);
        // app and tracker are assigned before updateSearchFromCursor and super.onCreate, so both
        // can use them. No layout is set yet at this point.
        app = AppProvider.getInstance((Context) this);
        tracker = ObneNexApp.getInstance().getTracker();
        updateSearchFromCursor();
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previousInjector);
        // The layout goes in only after super.onCreate and the restore, and the override below
        // then calls the injector.
        setContentView(AppResources.ResourceLayout.activity_input_bar_help);
    }

    @Override
    public final <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Repeated in every overload, so the injector runs after any layout change.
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

    /**
     * Call this only while the fragment is attached, because getActivity() returns null otherwise.
     */
    public static InputBarHelpActivityIntentBuilder builder(Fragment fragment) {
        return new InputBarHelpActivityIntentBuilder(fragment);
    }

    /**
     * Ids and fields are paired as written. clearButton holds back_button and gets
     * BackClickListener. hideButton holds clear_search_text and gets SearchClickListener.
     */
    @Override
    public final void a(org.a.a.b.a_2 finder) {
        searchLabel = (TextView) finder.a(AppResources.ResourceId.title);
        inputField = (EditText) finder
                .a(AppResources.ResourceId.search_text);
        clearButton = (ImageButton) finder
                .a(AppResources.ResourceId.back_button);
        hideButton = (ImageButton) finder
                .a(AppResources.ResourceId.clear_search_text);
        toolbar = (Toolbar) finder.a(AppResources.ResourceId.toolbar);
        // A view missing from the layout comes back null and gets no listener. initViews still
        // runs.
        if (clearButton != null) {
            clearButton.setOnClickListener(new BackClickListener(this));
        }
        if (hideButton != null) {
            hideButton.setOnClickListener(new SearchClickListener(this));
        }
        initViews();
    }

    public static final class InputBarHelpActivityIntentBuilder
            extends org.a.a.a.a_2<InputBarHelpActivityIntentBuilder> {
        private Fragment supportFragment;
        private android.app.Fragment fragment;

        public InputBarHelpActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(),
                    InputBarHelpActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public final org.a.a.a.e a(int requestCode) {
            // A builder made from a support fragment launches through it, so the result arrives in
            // that fragment's onActivityResult.
            if (supportFragment != null) {
                supportFragment.startActivityForResult(c, requestCode);
            } else if (fragment != null) {
                if (Build.VERSION.SDK_INT >= 16) {
                    fragment.startActivityForResult(c, requestCode,
                            a);
                } else {
                    fragment.startActivityForResult(c, requestCode);
                }
            } else if (b instanceof Activity) {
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
