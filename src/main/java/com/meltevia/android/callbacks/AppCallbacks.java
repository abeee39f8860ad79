package com.meltevia.android.callbacks;

import com.meltevia.android.permission.LifecycleListener;

/**
 * What the app asks of the activity that currently shows it; the activity registers itself with
 * {@code AppA.setCallbacks}.
 */
public interface AppCallbacks {

    /**
     * Asks the user for a runtime permission. The listener is told the outcome once the activity
     * is resumed again.
     */
    void requestPermission(String permission, LifecycleListener listener);

    /**
     * Called when a save is requested from outside the activity's menu. With openBrowser the
     * storage permission needed for reloading the saved file is checked.
     */
    void onSaveRequest(boolean openBrowser);
}
