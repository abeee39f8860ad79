package com.meltevia.android.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.meltevia.android.callbacks.AppCallbacks;

/**
 * Checks and requests runtime permissions for an activity.
 */
public final class PermissionChecker {

    /** Request code of the requests that no listener waits for. */
    static final int REQUEST_CODE = 1;

    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A permission already granted is reported at once. Otherwise the user is asked, through the
     * activity when it takes app callbacks, which then reports the outcome. An activity that does
     * not take them only shows the system prompt, and the listener is told of a denial.
     */
    public void requestPermission(String permission, LifecycleListener listener) {
        if (hasPermission(permission)) {
            // Reported at once on the calling thread, without a prompt.
            listener.onGranted();
        } else if (activity instanceof AppCallbacks) {
            ((AppCallbacks) activity).requestPermission(permission, listener);
        } else {
            // The answer to this prompt never reaches the listener, which is told of a denial at
            // once. A later request sees the permission if the user allowed it.
            ActivityCompat.requestPermissions(activity, new String[] { permission },
                    REQUEST_CODE);
            listener.onDenied();
        }
    }
}
