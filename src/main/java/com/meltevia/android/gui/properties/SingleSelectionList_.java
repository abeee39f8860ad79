/*
 * Subclass that adds no layout of its own. The constructor swaps its notifier in and restores it
 * without registering anything, and onFinishInflate notifies that notifier once.
 * internalFindViewById searches this view's children.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SingleSelectionList_
        extends SingleSelectionList
        implements HasViews
{

    /**
     * Makes sure the notification is sent only on the first onFinishInflate.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SingleSelectionList_(Context context, AttributeSet attrs) {
        super(context, attrs);
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }
}
