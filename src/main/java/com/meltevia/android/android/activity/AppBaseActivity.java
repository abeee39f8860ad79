/*
 * Base activity that, on every resume and pause, looks up the app's current activity and, only
 * when it is a MainActivity, attaches its keyboard on resume or reports the pause to it.
 */
package com.meltevia.android.android.activity;

import android.support.v4.app.FragmentActivity;

import com.meltevia.android.android.BaseActivity;
import com.meltevia.android.main.AppA;

public abstract class AppBaseActivity extends BaseActivity {
    public abstract AppA getApp();

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getApp().getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).attachKeyboard();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentActivity activity = getApp().getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).onPaused();
        }
    }
}
