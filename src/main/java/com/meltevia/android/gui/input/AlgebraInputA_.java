/*
 * Extends AlgebraInputField and wires in its dependencies through the androidannotations
 * OnViewChangedNotifier. Each constructor runs initInjection, which reads the padding, app and
 * tracker and registers this field as a view-changed listener. The first onFinishInflate fires the
 * notifier, so onViewChanged runs once and sets the hint, main fragment, keyboard controller and
 * copy/paste labels. Calls to b, sendArrowKey and insertText are moved onto the main thread before
 * the superclass versions run, because those versions touch the view.
 */
package com.meltevia.android.gui.input;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

/**
 * Algebra input field
 *
 */
public final class AlgebraInputA_ extends AlgebraInputField
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the listener registered in initInjection; it fires that listener from onFinishInflate.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Makes sure notifyViewChanged fires at most once, even if onFinishInflate is called again.
     */
    private boolean viewInjected = false;

    public AlgebraInputA_(Context context) {
        super(context);
        this.initInjection();
    }

    public AlgebraInputA_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInjection();
    }

    public AlgebraInputA_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInjection();
    }

    @Override
    public final void onFinishInflate() {
        // The notification runs before super.onFinishInflate, so fragment, keyboardController and
        // labels are already set when the superclass finishes.
        if (!this.viewInjected) {
            this.viewInjected = true;
            this.injector.
                    notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    /**
     * The value returned by the first OnViewChangedNotifier.replaceNotifier call is handed back at
     * the end, so the two calls must stay paired. This sets padding, app and the tracker before
     * any views are bound.
     */
    private void initInjection() {
        org.androidannotations.api.view.OnViewChangedNotifier state = org.androidannotations.api.view.OnViewChangedNotifier.
                replaceNotifier(this.injector);
        this.horizontalPadding = this.getContext().getResources().
                getDimensionPixelSize(R.dimen.algebra_input_horizontal_padding);
        this.app = AppProvider.getApp(this.getContext());
        // The listener is added to the notifier installed just above, which is injector, so
        // onFinishInflate's notifyViewChanged reaches onViewChanged.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.initState();
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(state);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Satisfies HasViews by looking up ids in this view's own hierarchy.
        return this.findViewById(id);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        // refreshEditor and initKeyboardController both read app, which initInjection has already
        // set; keyboardController must be set before i or startEditing use it.
        this.refreshEditor();
        this.fragment = this.app.getMainFragment();
        this.initKeyboardController();
        this.setLabels(this.app.localize("Copy"), this.app.localize("Paste"));
    }

    /**
     * Off the main thread, the superclass call is wrapped in a Runnable and handed to
     * UiThreadExecutor.runTask instead of running here. On the main thread it runs at once. The
     * next two overrides follow the same rule.
     */
    @Override
    public final void b() {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            // The task is posted with an empty id and zero delay, so the caller returns before the
            // superclass method has run.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    AlgebraInputA_.super.b();
                }
            }, 0L);
        } else {
            super.b();
        }
    }

    @Override
    public final void sendArrowKey(final int direction) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    // direction is final so that the Runnable can capture it for the deferred
                    // call.
                    AlgebraInputA_.super.sendArrowKey(direction);
                }
            }, 0L);
        } else {
            super.sendArrowKey(direction);
        }
    }

    @Override
    public final void insertText(final String text) {
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    AlgebraInputA_.super.insertText(text);
                }
            }, 0L);
        } else {
            super.insertText(text);
        }
    }
}
