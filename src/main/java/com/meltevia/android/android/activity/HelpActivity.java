/*
 * Single-fragment screen for help and feedback. It takes its title from the localized text, builds
 * a new help fragment, and sends a screen view to the analytics tracker on each resume.
 */
package com.meltevia.android.android.activity;

import android.support.v4.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.android.fragment.help.HelpFragment;

public class HelpActivity extends SingleFragmentActivity {

    Tracker tracker;

    @Override
    protected final String getScreenTitle() {
        return app.localize("HelpAndFeedback");
    }

    @Override
    protected final Fragment createFragment() {
        return HelpFragment.newInstance().build();
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setScreenName("HelpActivity");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
