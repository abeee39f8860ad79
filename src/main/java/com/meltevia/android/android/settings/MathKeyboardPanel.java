/*
 * Sets up the keyboard container from resources and finds its keyboard view when the layout is
 * ready. create builds it, computes the total animated height as keyboard plus top bar and
 * registers for view changes. onViewChanged then sets the view hidden and gives it the stored
 * type. Show and hide requests are posted to the UI thread, so they can be called from any thread,
 * and the base class's guards run only when the posted task does.
 */
package com.meltevia.android.android.settings;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import com.meltevia.android.gui.input.geogebrakeyboard.KeyboardBase;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.monitor.DefaultKeyboardLayoutHelper;
import com.meltevia.android.resources.R;

/**
 * Keyboard container configured from resources. onViewChanged(...) must run before any show or
 * hide, because it supplies keyboardView.
 */
public final class MathKeyboardPanel extends KeyboardContainer implements org.androidannotations.api.view.OnViewChangedListener {
    private Context appContext;

    private MathKeyboardPanel(Context appContext) {
        this.appContext = appContext;
        Resources resources = this.appContext.getResources();
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        keyboardHeight = resources.getDimension(R.dimen.keyboard_height);
        topBarHeight = resources.getDimension(R.dimen.top_bar_height);
        // Read as a dimension, so it holds the pixels per density unit that animateHide multiplies
        // by 60.
        density = resources.getDimension(R.dimen.density);
        keyboardHelper = new DefaultKeyboardLayoutHelper(appContext);
        app = AppProvider.getApp(appContext);
        context = appContext;
        // Computed once here, so later changes to either height do not change it.
        totalHeight = keyboardHeight + topBarHeight;
    }

    public static MathKeyboardPanel create(Context appContext) {
        return new MathKeyboardPanel(appContext);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        keyboardView = (KeyboardBase) finder.internalFindViewById(R.id
                .math_keyboard_view);
        if (keyboardView == null) {
            throw new IllegalStateException("The layout must contain a view " +
                    "with type org.obnenex.keyboard.Keyboard with an id of math_keyboard_view.");
        }

        // Starts hidden so the base guard allows the first show; the stored keyboard type is then
        // applied to the new view.
        visible = false;
        keyboardView.setVisibility(View.GONE);
        keyboardView.setTypeAndActivateButton(keyboardType);
    }

    @Override
    final void animateShow() {
        // Posted with no delay, so the guard and the animation run in a later UI-thread task, not
        // inside the caller.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MathKeyboardPanel.super.animateShow();
            }
        }, 0L);
    }

    @Override
    public final void animateHide(final Runnable runnable) {
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
            @Override
            public void run() {
                MathKeyboardPanel.super.animateHide(runnable);
            }
        }, 0L);
    }
}
