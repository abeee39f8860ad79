/*
 * Concrete keyboard container that fills in KeyboardBase's app, topBar and keyboardFrame and keeps
 * view changes on the main thread. Construction sets app. onFinishInflate then inflates
 * container_obnenex_keyboard into this view and triggers onViewChanged, which binds the two views
 * and runs setupKeyboards. setTypeAndActivateButton and setKeyboard run directly on the main
 * thread; from any other thread they post a SetTypeTask or SetKeyboardTask, so those callers
 * return before the change appears.
 */
package com.meltevia.android.gui.input.geogebrakeyboard;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ObneNexKeyboardContainer_
        extends KeyboardBase
        implements HasViews, OnViewChangedListener {

    private boolean inflated = false;

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public ObneNexKeyboardContainer_(Context context) {
        super(context);
        initDependencies();
    }

    public ObneNexKeyboardContainer_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDependencies();
    }

    public ObneNexKeyboardContainer_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDependencies();
    }

    @Override
    public void onFinishInflate() {
        // The flag stops a repeated onFinishInflate from inflating the layout again and rebuilding
        // every keyboard.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.container_obnenex_keyboard, this);
            viewBinder.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void initDependencies() {
        // Swapping in this instance's notifier makes the registration below land on viewBinder.
        // The previous notifier is restored afterwards.
        OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before inflation because setupKeyboards, reached from onViewChanged, reads app.
        app = AppProvider.getApp(getContext());

        OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override
    public <T extends View> T internalFindViewById(int viewId) {
        return findViewById(viewId);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        topBar = hasViews.internalFindViewById(R.id.keyboard_top_bar);
        keyboardFrame = hasViews.internalFindViewById(R.id.keyboards);
        setupKeyboards();
    }

    @Override
    public void setTypeAndActivateButton(final int type) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setTypeAndActivateButton(type);
        } else {
            // Posted with no delay; the task reaches the base implementation through
            // superSetTypeAndActivateButton.
            UiThreadExecutor.runTask("", new SetTypeTask(this, type), 0L);
        }
    }

    @Override
    void setKeyboard(final KeyboardHolder keyboard) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setKeyboard(keyboard);
        } else {
            UiThreadExecutor.runTask("", new SetKeyboardTask(this, keyboard), 0L);
        }
    }

    /**
     * These bridges let the posted tasks call the base methods directly, skipping the thread check
     * in the overrides.
     */
    void superSetTypeAndActivateButton(int type) {
        super.setTypeAndActivateButton(type);
    }

    void superSetKeyboard(KeyboardHolder keyboard) {
        super.setKeyboard(keyboard);
    }
}
