package com.meltevia.android.guard;

/**
 * Told by a guard when the state that it watches turns on or off.
 */
public interface GuardCallback {
    /**
     * The watched state turned on. onInactive reports when it turns off again.
     */
    void onActive();
    void onInactive();
}
