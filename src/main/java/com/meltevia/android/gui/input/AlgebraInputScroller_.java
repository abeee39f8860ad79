/*
 * Extends AlgebraInputScrollView so that each constructor loads paddingHorizontal and cursorMargin
 * from dimension resources, converted to pixels. The loading sits between paired
 * OnViewChangedNotifier.replaceNotifier calls. onFinishInflate fires the notifier at most once,
 * guarded by viewInjected, before the superclass inflation completes. internalFindViewById
 * provides the id lookup that the HasViews interface requires.
 */
package com.meltevia.android.gui.input;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.res.R;

public final class AlgebraInputScroller_ extends AlgebraInputScrollView
        implements org.androidannotations.api.view.HasViews {

    /**
     * Installed during initInjection and fired from the first onFinishInflate.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Guards notifyViewChanged so it runs only on the first onFinishInflate call.
     */
    private boolean viewInjected = false;

    public AlgebraInputScroller_(Context context) {
        super(context);
        this.initInjection();
    }

    public AlgebraInputScroller_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInjection();
    }

    public AlgebraInputScroller_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInjection();
    }

    @Override
    public final void onFinishInflate() {
        if (!this.viewInjected) {
            this.viewInjected = true;
            this.injector.
                    notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    /**
     * Reads padding and cursor margin in pixels at construction, since scrollToCursor relies on
     * both. The OnViewChangedNotifier.replaceNotifier calls must stay paired.
     */
    private void initInjection() {
        org.androidannotations.api.view.OnViewChangedNotifier state = org.androidannotations.api.view.OnViewChangedNotifier.
                replaceNotifier(this.injector);
        // Without these values both fields stay 0, and scrollToCursor would keep the cursor flush
        // against the edges with no margin.
        Resources res = this.getContext().getResources();
        this.paddingHorizontal = res.getDimensionPixelSize(R.dimen.algebra_input_horizontal_padding);
        this.cursorMargin = res.getDimensionPixelSize(R.dimen.algebra_input_cursor_margin);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(state);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Looks up ids within this scroller's own hierarchy.
        return this.findViewById(id);
    }
}
