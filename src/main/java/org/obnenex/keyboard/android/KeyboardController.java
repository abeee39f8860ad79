package org.obnenex.keyboard.android;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * KeyboardController to bind a component (Activity, Fragment, custom view) to the keyboard, so that
 * an event on the keyboard causes a reaction in the component.
 */
public final class KeyboardController {

    /** Reference to the host keyboard. */
    private KeyboardHost host;

    /**
     * New instance of Keyboard controller in a context which holds a keyboard.
     *
     * @param context Activity context that has the keyboard.
     */
    public KeyboardController(final Context context) {
        bindContext(context);
    }

    /**
     * Bind context to this controller get host reference.
     *
     * @param context Controller need to be bound with the context which instantiates the keyboard.
     */
    public void bindContext(final Context context) {
        // A wrapper's base context is checked first, so a wrapper around a host resolves to the
        // wrapped host even if the wrapper is a host itself. Only one level of wrapping is looked
        // through.
        if (context instanceof ContextWrapper) {
            final ContextWrapper contextWrapper = (ContextWrapper) context;
            final Context baseContext = contextWrapper.getBaseContext();
            if (baseContext instanceof KeyboardHost) {
                host = (KeyboardHost) contextWrapper.getBaseContext();
                return;
            }
        }

        // fall back to the context itself
        if (context instanceof KeyboardHost) {
            host = (KeyboardHost) context;
        } else {
            // Failing here means every constructed controller has a non-null host, so the
            // delegating methods below need no null checks.
            throw new RuntimeException("Cannot instantiate a keyboard controller in a context " +
                    "without a keyboard. Please see KeyboardManager interface.");
        }
    }

    /**
     * Add a listener of keyboard events.
     *
     * @param listener KeyboardListener
     */
    public void addListener(final KeyboardListener listener) {
        // The host decides when and how events reach the listener; the controller only forwards.
        host.addListener(listener);
    }

    /**
     * Hide the keyboard.
     */
    public void hideKeyboard() {
        host.hideKeyboard();
    }

    /**
     * Keyboard is visible: means it can be shown.
     *
     * @return Boolean to know if the keyboard is visible. This means it can be shown.
     */
    public boolean isKeyboardVisible() {
        return host.isKeyboardVisible();
    }

    /**
     * Keyboard is opened: means it currently is.
     *
     * @return Boolean to know if the keyboard is open. This means it is shown.
     */
    public boolean isKeyboardOpen() {
        return host.isKeyboardOpen();
    }
}
