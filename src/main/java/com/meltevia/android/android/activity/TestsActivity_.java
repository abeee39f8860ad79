package com.meltevia.android.android.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meltevia.android.resources.AppResources;

public final class TestsActivity_ extends BaseTestsActivity implements
        org.a.a.b.a_2,
        org.a.a.b.b_2 {
    private final org.a.a.b.c injector = new org.a.a.b.c();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The injector returned here is handed back after super.onCreate, so the swap is limited
        // to that call.
        org.a.a.b.c previousInjector = org.a.a.b.c.a(injector);
        org.a.a.b.c.a((org.a.a.b.b_2) this);
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previousInjector);
        // The layout is set after the restore, and the override below then runs the injector.
        setContentView(AppResources.ResourceLayout.activity_tests);
    }

    @Override
    public final <T extends View> T a(int id) {
        // findViewById yields null for ids outside the current layout.
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload repeats this, so the injector runs whichever one sets the layout.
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
     * The fragment must be attached, because getActivity() returns null for a detached fragment.
     */
    public static TestsActivityIntentBuilder builder(Fragment fragment) {
        return new TestsActivityIntentBuilder(fragment);
    }

    @Override
    public final void a(org.a.a.b.a_2 finder) {
        listView = (ListView) finder.a(AppResources.ResourceId.testList);
        // If testList is absent, no click listener is set, but initTestList still runs.
        if (listView != null) {
            listView.setOnItemClickListener(
                    new TestsItemClickListener(this));
        }
        initTestList();
    }

    public static final class TestsActivityIntentBuilder
            extends org.a.a.a.a_2<TestsActivityIntentBuilder> {
        private Fragment supportFragment;
        private android.app.Fragment fragment;

        public TestsActivityIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), TestsActivity_.class);
            supportFragment = fragment;
        }

        @Override
        public final org.a.a.a.e a(int requestCode) {
            // A builder built from a support fragment starts through it, so that fragment receives
            // the result.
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
