package com.meltevia.android.android.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Puts fragments into containers of an activity.
 */
public class FragmentTransactionHelper {

    /**
     * Shows the fragment in the container in place of the one there. The change may come after
     * the activity saved its state (from a web page's callbacks), so a loss of state is allowed.
     */
    public static void replace(FragmentActivity activity, Fragment fragment, int containerId) {
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change may be
        // missing after a restore.
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment)
                .commitAllowingStateLoss();
    }
}
