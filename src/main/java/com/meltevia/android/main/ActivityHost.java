package com.meltevia.android.main;

/**
 * An activity that can open the sign-in screen.
 */
public interface ActivityHost {

    /**
     * Opens the sign-in screen for a result; the request code comes back to the activity with
     * it.
     */
    void openLogin(int requestCode);
}
