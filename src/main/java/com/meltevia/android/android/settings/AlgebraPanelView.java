/*
 * Builds the algebra panel from a Context. The constructor reads every dimension, the window
 * manager, app, keyboard state and keyboard animation helper, and takes the app's algebra
 * controller. onViewChanged then finds the panel view and the main fragment and lays the panel out
 * for the first time. The order is needed because updateLayout reaches panelView through getView,
 * so it can run only after the view lookup.
 */
package com.meltevia.android.android.settings;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.WindowManager;

import com.meltevia.android.android.KeyboardAnimationHelper;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.monitor.KeyboardStateProvider;
import com.meltevia.android.resources.R;

/**
 * Algebra panel that reads every dimension from resources and wires up the keyboard animation
 * helper. View lookup waits until onViewChanged(...) is called.
 */
public final class AlgebraPanelView extends AlgebraPanel implements org.androidannotations.api.view.OnViewChangedListener {
    private Context context;

    public AlgebraPanelView(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        // Registers for the view-change notification that later calls onViewChanged with the
        // inflated views.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        actionBarHeight = resources.getDimension(R.dimen.action_bar_height);
        shadowWidth = resources.getDimension(R.dimen
                .algebra_view_shadow_width);
        shadowHeight = resources.getDimension(R.dimen
                .algebra_view_shadow_height);
        toolbarHeight = resources.getDimension(R.dimen.toolbar_height);
        keyboardHeight = resources.getDimension(R.dimen.keyboard_height);
        topBarHeight = resources.getDimension(R.dimen.top_bar_height);
        fabPadding = resources.getDimension(R.dimen.fab_padding);
        fabSize = resources.getDimension(R.dimen.fab_size);
        fabElevation = resources.getDimension(R.dimen.fab_elevation);
        fabPressedTranslationZ = resources.getDimension(R.dimen
                .fab_pressedTranslationZ);
        maxWidth = resources.getDimensionPixelSize(R.dimen
                .algebra_view_max_width);
        maxHeight = resources.getDimensionPixelSize(R.dimen
                .algebra_view_max_height);
        minHeight = resources.getDimensionPixelSize(R.dimen
                .algebra_view_min_height);
        algebraHeightWithKeyboard = resources.getDimensionPixelSize(R.dimen
                .algebra_height_with_keyboard);
        algebraHeightWithKeyboardNewUi = resources
                .getDimensionPixelSize(R.dimen
                .algebra_height_with_keyboard_new_ui);
        windowManager = (WindowManager) context.getSystemService(Context
                .WINDOW_SERVICE);
        app = AppProvider.getApp(context);
        keyboardState = KeyboardStateProvider.get(context);
        inputManager = KeyboardAnimationHelper.create(context);
        // Must follow the assignment of app, since isReady copies app.algebraController.
        isReady();
        // Replaces the value just read from algebra_height_with_keyboard: a new-UI height of 300
        // px plus a toolbar of 56.4 px gives 300 + 56 = 356.
        algebraHeightWithKeyboard = algebraHeightWithKeyboardNewUi + Math
                .round(toolbarHeight);
        // Links the helper back to this panel, so its height changes reach onHeightChanged and go
        // on to listeners as onProgress.
        inputManager.host = this;
        inputManager.heightListener = this;
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        panelView = finder.internalFindViewById(R.id.algebra_view_layout);
        // Null when the context is not a FragmentActivity or no fragment is at fragment_main;
        // AlgebraPanel checks for null before it uses the fragment.
        panelFragment = (MainFragment) (context instanceof FragmentActivity
                ? ((FragmentActivity) context).getSupportFragmentManager()
                        .findFragmentById(R.id.fragment_main)
                : null);
        // Comes last because it needs panelView and panelFragment set.
        updateLayout();
    }
}
