package com.meltevia.android.privatelibrary.mathapps.list;

import android.app.Activity;
import android.content.Context;

/**
 * The screen that shows the list of math apps: a chosen app is returned through its activity.
 */
public interface AppListHost {

    /**
     * Results are returned through this activity.
     */
    Activity getActivity();

    Context getContext();
}
