package com.meltevia.android.permission;

/**
 * Told the outcome of a runtime permission request.
 */
public interface LifecycleListener {

    /**
     * PermissionChecker calls this at once when the permission is already held.
     */
    void onGranted();

    void onDenied();
}
