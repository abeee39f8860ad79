/*
 * Main screen hosting the main fragment, its sidebar and its algebra input on top of the keyboard
 * base activity. Each setContentView variant looks up the main fragment and links its sidebar and
 * algebra fragment. It also registers this activity as the keyboard container listener. A back
 * press goes to a set back action first, then to the keyboard, then to registered handlers in
 * order. Touches pass through the keyboard base first and then reach every touch listener. Dialogs
 * go through a dialog manager that is flagged on pause and shows pending dialogs on resume.
 */
package com.meltevia.android.android.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.settings.SettingsPanel;
import com.meltevia.android.android.fragment.FragmentHost;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.android.fragment.Readiness;
import com.meltevia.android.android.fragment.TouchListener;
import com.meltevia.android.android.fragment.algebra.AlgebraFragment;
import com.meltevia.android.gui.input.geogebrakeyboard.KeyboardContainerListener;
import com.meltevia.android.gui.inputbarhelp.InputBarHelpController;
import com.meltevia.android.library.R;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.DialogManager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends KeyboardActivity implements FragmentHost, KeyboardContainerListener {

    private MainFragment mainFragment;
    private AlgebraFragment algebraFragment;
    private AppA app;
    private InputBarHelpController keyboardHelper;
    public boolean resumed;
    private SettingsPanel preferences;

    private DialogManager dialogManager;
    private final List<Readiness> backHandlers = new ArrayList<Readiness>();
    private final List<TouchListener> touchListeners = new ArrayList<TouchListener>();
    /** Runs on back instead of the usual steps while it is set. */
    private Runnable onBackAction;

    public MainActivity() {
        this.resumed = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        app = ObneNexApp.getInstance().getApp();
        dialogManager = new DialogManager(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // initMainFragment reads keyboardManager, so content must be set after super.onCreate has
        // created the panel.
        initMainFragment();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initMainFragment();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initMainFragment();
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // preferences is only set once a setContentView variant has run.
        if (preferences.opened) {
            app.n().l();
        }
    }

    private void initMainFragment() {
        mainFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        if (mainFragment == null) {
            throw new IllegalStateException("The layout must contain a MainFragment_ instance with and id of com.meltevia.android.library.R.id.fragment_main");
        }

        preferences = mainFragment.getSidebar();
        algebraFragment = mainFragment.algebraFragment;
        keyboardManager.keyboardView.setKeyboardContainerListener(this);
    }

    /**
     * This protected method does not override the base class's private attachKeyboard, which still
     * runs from setContentView.
     */
    protected void attachKeyboard(){

    }

    public void onStarted() {

    }

    public void onPaused() {

    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper.wrap(base));
    }

    /**
     * This FragmentHost overload takes a Readiness and adds a back handler, unlike the keyboard
     * overload taking an animation participant.
     */
    @Override
    public final void addVisibilityListener(Readiness handler) {
        backHandlers.add(handler);
    }

    @Override
    public final void setOnTouchListener(TouchListener touchListener) {
        touchListeners.add(touchListener);
    }

    /**
     * Sets what back does instead of the usual steps, or null for the usual steps.
     */
    public final void setOnBackAction(Runnable action) {
        onBackAction = action;
    }

    @Override
    public void onBackPressed() {
        if (onBackAction != null) {
            onBackAction.run();
            return;
        }
        // With the keyboard showing, the base class's back handling hides it and marks it
        // user-closed.
        if (keyboardManager.visible) {
            super.onBackPressed();
            return;
        }

        boolean handled = false;
        // Handlers are asked in registration order until one reports ready. Example: with A false
        // and B true, a third handler C is never asked.
        for(Readiness backHandler : backHandlers) {
            if (handled) {
                break;
            }
            handled = backHandler.isReady();
        }

        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The base class runs first, so a touch outside the keyboard hides it before any listener
        // sees the event.
        boolean handled = super.dispatchTouchEvent(event);

        for(TouchListener touchListener : touchListeners) {
            // Every listener gets the event even after an earlier one handled it, and the results
            // are OR-ed.
            handled |= touchListener.onTouch(event);
        }
        return handled;
    }

    @Override
    public void onResume() {
        super.onResume();
        dialogManager.showPendingDialogs();
        resumed = true;
        attachKeyboard();
    }

    @Override
    public void onPause() {
        // The dialog manager is flagged as paused before the base pause steps run.
        dialogManager.paused = true;
        super.onPause();
        resumed = false;
        onPaused();
    }

    public AppA getApp() {
        return app;
    }

    public final void showDialog(DialogFragment fragment, String tag) {
        dialogManager.showDialog(fragment, tag);
    }

    @Override
    protected final boolean isAlgebraFocused() {
        // Uses the input's selected state rather than its focus.
        return algebraFragment != null && algebraFragment.currentInput != null && algebraFragment.currentInput.isSelected();
    }

    @Override
    protected final void showAlgebraKeyboard() {
        if (algebraFragment != null) {
            addListener(algebraFragment.currentInput);
        }
    }

    @Override
    protected final void updateAlgebra() {
        if (algebraFragment != null) {
            algebraFragment.focusInput();
        }
    }

    @Override
    protected final boolean isKeyboardAllowed() {
        // The keyboard is allowed only when the base allows it and the sidebar is closed or not
        // yet looked up.
        return super.isKeyboardAllowed() && (preferences == null || !preferences.opened);
    }

    @Override
    public final void onMoreRequested() {
        if (algebraFragment.getCurrentInput() != null) {
            // The help controller is created once on first request and reused afterwards.
            if (keyboardHelper == null) {
                keyboardHelper = new InputBarHelpController(app);
            }
            keyboardHelper.openCommandHelp(algebraFragment.getCurrentInput());
        }
    }
}
