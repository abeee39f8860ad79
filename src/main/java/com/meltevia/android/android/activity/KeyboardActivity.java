/*
 * Base activity that owns the on-screen keyboard panel. It records whether the keyboard is open,
 * closed from the start, or closed by the user, and keeps that state across recreation. The panel
 * is created in onCreate and rebound to the views after every setContentView variant. Subclasses
 * use the three abstract methods to decide whether toggling attaches the keyboard to the focused
 * algebra input or moves focus there. Back presses and touches outside the panel hide it, and a
 * user-closed keyboard blocks toggling until opening is marked or a focused listener is added.
 */
package com.meltevia.android.android.activity;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.BaseActivity;
import com.meltevia.android.android.settings.KeyboardContainer;
import com.meltevia.android.android.settings.MathKeyboardPanel;
import com.meltevia.android.gui.input.geogebrakeyboard.KeyboardBase;

import org.obnenex.keyboard.android.KeyboardListener;

public abstract class KeyboardActivity extends BaseActivity implements org.androidannotations.api.view.HasViews
    , KeyboardHost {
    KeyboardContainer keyboardManager;
    private int visibilityState = KEYBOARD_CLOSED;

    private static final int KEYBOARD_OPEN = 1;
    private static final int KEYBOARD_CLOSED = 2;
    /**
     * This value is 0, the same value Bundle.getInt returns for a missing key.
     */
    private static final int KEYBOARD_CLOSED_BY_USER = 0;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            visibilityState = bundle.getInt("keyboardVisibilityState");
        } else {
            visibilityState = KEYBOARD_CLOSED;
        }

        // The panel must exist before any setContentView call, since attachKeyboard uses it.
        keyboardManager = MathKeyboardPanel.create(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        attachKeyboard();
    }

    @Override
    public void setContentView(int resId) {
        super.setContentView(resId);
        attachKeyboard();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        attachKeyboard();
    }

    private void attachKeyboard() {
        ((MathKeyboardPanel) keyboardManager).onViewChanged((org.androidannotations.api.view.HasViews) this);
        // After recreation with a user-closed keyboard, the panel is hidden again once the views
        // are bound.
        if(visibilityState == KEYBOARD_CLOSED_BY_USER) {
            keyboardManager.animateHide(null);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle saveState) {
        super.onSaveInstanceState(saveState);
        // A keyboard never opened stays CLOSED. Otherwise the panel's visibility decides between
        // OPEN and CLOSED_BY_USER.
        if(visibilityState == KEYBOARD_CLOSED) {
            saveState.putInt("keyboardVisibilityState", KEYBOARD_CLOSED);
        } else {
            if((keyboardManager.visible)) {
                saveState.putInt("keyboardVisibilityState", KEYBOARD_OPEN);
            } else {
                saveState.putInt("keyboardVisibilityState", KEYBOARD_CLOSED_BY_USER);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(keyboardManager.visible) {
            // A visible keyboard is hidden and marked user-closed instead of running the default
            // back step.
            postRunnable(null);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void addListener(KeyboardListener view) {
        // An unfocused view is only asked to take focus; the keyboard is attached only to a view
        // that already has focus.
        if(!view.hasFocus()) {
            view.requestFocus();
        } else {
            visibilityState = KEYBOARD_OPEN;
            keyboardManager.setKeyboard(view);
        }
    }

    @Override
    public final void toggleKeyboard() {
        // A keyboard the user closed is not reopened by toggling.
        if(!isKeyboardAllowed()) {
            return;
        }

        if(isAlgebraFocused()) {
            showAlgebraKeyboard();
        } else {
            updateAlgebra();
        }
    }

    /**
     * Marks the keyboard as open
     */
    @Override
    public final void markKeyboardOpening() {
        visibilityState = KEYBOARD_OPEN;
    }

    @Override
    public final void hideKeyboard() {
        postRunnable(null);
    }

    @Override
    public final void postRunnable(Runnable runnable) {
            // Every hide through here counts as closed by the user, including back presses and
            // hideKeyboard.
            visibilityState = KEYBOARD_CLOSED_BY_USER;
            keyboardManager.animateHide(runnable);
    }

    @Override
    public final KeyboardBase getKeyboardView() {
        // Returns the panel's keyboard view.
        return keyboardManager.keyboardView;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public final boolean isKeyboardVisible() {
        return keyboardManager.visible;
    }

    @Override
    public final boolean isKeyboardOpen() {
        return visibilityState == KEYBOARD_OPEN;
    }

    protected boolean isKeyboardAllowed() {
        return visibilityState != KEYBOARD_CLOSED_BY_USER;
    }

    @Override
    public final void addKeyboardListener(KeyboardContainer.TouchHandler keyboardListener) {
        // Handlers go straight into the panel's own list.
        keyboardManager.touchHandlers.add(keyboardListener);
    }

    @Override
    public final void addVisibilityListener(KeyboardContainer.AnimationParticipant visibilityListener) {
        keyboardManager.animatables.add(visibilityListener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = Math.round(ev.getX());
        int y = Math.round(ev.getY());

        if(keyboardManager.visible) {
            // Only events other than ACTION_UP and ACTION_MOVE can close the keyboard, so a drag
            // or release outside it does not.
            if (ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_MOVE) {

                // close the keyboard when the touch is outside of it
                Rect rect = new Rect();
                keyboardManager.keyboardView.getGlobalVisibleRect(rect);
                // A touch outside the keyboard's visible rectangle still keeps it open if the
                // panel's dispatchTouch reports it handled.
                if (!rect.contains(x, y) && !keyboardManager.dispatchTouch(x, y)) {
                    // A host context hides through hideKeyboard, which also marks the state
                    // user-closed. Otherwise the panel only animates away.
                    if (keyboardManager.context instanceof KeyboardHost) {
                        ((KeyboardHost) keyboardManager.context).hideKeyboard();
                    } else {
                        keyboardManager.animateHide(null);
                    }
                }
            }
        }
        // The event is always passed on, even when it closed the keyboard.
        return super.dispatchTouchEvent(ev);
    }

    protected abstract boolean isAlgebraFocused();

    protected abstract void showAlgebraKeyboard();

    protected abstract void updateAlgebra();
}
