package com.meltevia.android.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.meltevia.android.android.BaseActivity;
import com.meltevia.android.android.fragment.FragmentTransactionHelper;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

/**
 * A screen with a toolbar that shows its title and a back button, and one fragment below it
 * (layout activity_toolbar, set by the subclass after onCreate).
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    protected AppA app;

    /**
     * @return the text of the toolbar
     */
    protected abstract String getScreenTitle();

    /**
     * @return the fragment the screen starts with
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // app is set before super.onCreate, so whatever runs in it, and the subclass's onCreate
        // after it, find app set.
        app = AppProvider.getApp(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * The layout is set once onCreate has run: the toolbar gets the title, and the first fragment
     * is added unless a restored one is there.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toolbar may be missing; the screen still gets its fragment.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle(getScreenTitle());
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
            toolbar.setNavigationContentDescription(app.localize("Back"));
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // After a restore the fragment manager brings back the old fragment; adding another would
        // put two in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            replaceFragment(createFragment());
        }
    }

    /**
     * Shows the fragment in place of the current one.
     */
    protected final void replaceFragment(Fragment fragment) {
        // Without allowing state loss, commit() throws if the state was already saved.
        replaceFragment(fragment, false);
    }

    /**
     * @param allowStateLoss whether the change may happen after the state was saved, as it may
     *        when a web page reports an error while the screen is in the background
     */
    protected final void replaceFragment(Fragment fragment, boolean allowStateLoss) {
        if (allowStateLoss) {
            // The helper commits with state loss allowed.
            FragmentTransactionHelper.replace(this, fragment, R.id.fragment_container);
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                    .commit();
        }
    }
}
