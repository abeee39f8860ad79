/*
 * Implements the algebra panel on top of the sliding-panel base: it sizes the panel, places the
 * table button in landscape, switches the algebra controller's visibility as the panel opens and
 * closes, and passes size, settle, progress and close events to every registered
 * ToolbarColorCallback. isReady must run before any open or close hook, because those hooks use
 * algebraController. updateLayout computes the layout, applies the size, then moves the panel open
 * or closed without animation.
 */
package com.meltevia.android.android.settings;

import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.algebra.AlgebraController;
import com.meltevia.android.android.AnimationHelper;

import java.util.ArrayList;
import java.util.List;

public class AlgebraPanel extends SlidingPanelBase implements AnimationHelper
        .HeightListener {
    private AlgebraController algebraController;
    /**
     * Set at the start of an open or close, while the base class's opened flag changes only when
     * the move ends; getLayoutWidth reads this flag.
     */
    private boolean panelVisible;
    private final List<ToolbarColorCallback> listeners = new ArrayList<>();
    public AnimationHelper inputManager;
    View panelView;
    float fabElevation;
    float fabSize;
    float fabPadding;
    float fabPressedTranslationZ;
    protected float keyboardHeight;
    protected float topBarHeight;
    int algebraHeightWithKeyboard;
    int algebraHeightWithKeyboardNewUi;

    protected final void updateLayout() {
        computeLayout();
        updateSize();
        // Expands when algebraController.h() returns true and collapses otherwise, in both cases
        // at once with no animation.
        if (algebraController.h()) {
            setExpanded(false);
        } else {
            setCollapsed(false);
        }
    }

    final void isReady() {
        algebraController = app.algebraController;
    }

	@Override
    public final View getView() {
        return panelView;
    }

    @Override
    protected final void layoutForWidth(DisplayMetrics metrics) {
        super.layoutForWidth(metrics);
        // Puts the table button at the bottom right of the panel's visible width: with
        // visibleWidth 600, fabSize 56 and fabPadding 16, the left margin is 528 and the bottom
        // margin is 16.
        float margin = visibleWidth;
        if (panelFragment != null) {
            CoordinatorLayout.LayoutParams layoutParams =
                    new CoordinatorLayout.LayoutParams(ViewGroup
                            .LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            margin -= fabSize;
            margin -= fabPadding;
            layoutParams.setMargins((int) margin, 0, 0, (int) fabPadding);
            layoutParams.gravity = Gravity.BOTTOM;
            FloatingActionButton table = panelFragment
                    .getTableFab();
            table.setLayoutParams(layoutParams);
            table.requestLayout();
        }
    }

    @Override
    protected final void layoutForKeyboard() {
        // Collapsing pushes the panel down by its height less the toolbar, so only the toolbar
        // strip stays on screen: 912 − 112 leaves 112 px showing.
        saveTranslation(0, visibleHeight - toolbarHeight);
    }

    @Override
    public final void updateSize() {
        // Listeners get the new visible size before the view is resized, then onLayoutSettled once
        // the resize has been requested.
        notifySizeChanged();
		super.updateSize();
        notifyLayoutSettled();
    }

    @Override
    protected final void onOpenStart() {
        // Set before notifying, so that in landscape getLayoutWidth already reports the panel
        // width while the open animation runs.
        panelVisible = true;
        notifySizeChanged();
        if (panelFragment != null) {
            panelFragment.updateAlgebraVisibility();
        }
    }

    @Override
    protected final void onOpenEnd() {
        algebraController.setVisible(true);
        algebraController.model.attach(algebraController);
        opened = true;
        notifyLayoutSettled();
    }

    @Override
    protected final void onCloseStart() {
        panelVisible = false;
        for (ToolbarColorCallback listener : listeners) {
            listener.onCloseStart();
        }
    }

    @Override
    protected final void onCloseEnd() {
        algebraController.setVisible(false);
        opened = false;
        for (ToolbarColorCallback listener : listeners) {
            listener.onCloseEnd();
        }
        // Runs after the listeners, so the fragment sees panelVisible and opened both false.
        if (panelFragment != null) {
            panelFragment.updateAlgebraVisibility();
        }
    }

    public final void addListener(ToolbarColorCallback callback) {
        listeners.add(callback);
    }

    private void notifySizeChanged() {
        for (ToolbarColorCallback listener : listeners) {
            listener.onSizeChanged(visibleHeight, visibleWidth);
        }
    }

    private void notifyLayoutSettled() {
        for (ToolbarColorCallback listener : listeners) {
            listener.onLayoutSettled();
        }
    }

    @Override
    public final void onHeightChanged(float height) {
        for (ToolbarColorCallback listener : listeners) {
            listener.onProgress(height);
        }
    }

    @Override
    public final float getLayoutWidth() {
        // Portrait returns MATCH_PARENT (−1), not a pixel count; in landscape a closed or closing
        // panel reports zero width.
        if (keyboardState.isPortrait()) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if (panelVisible) {
            return super.getLayoutWidth();
        }
        return 0;
    }
}
