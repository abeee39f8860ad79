/*
 * Subclass that inflates properties_row_switch into the row once, then finds caption and toggle
 * and installs a SwitchClickListener bound to this row. The constructor registers the row with its
 * own notifier, and the notification from onFinishInflate triggers onViewChanged.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PropertiesRowSwitch_
        extends PropertiesRowSwitch
        implements OnViewChangedListener, HasViews
{

    /**
     * Keeps a second onFinishInflate call from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PropertiesRowSwitch_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.properties_row_switch, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this row's own while registering and then
        // restored, so only this row's notifier holds the registration.
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
    }

    @Override
    public final <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        caption = hasViews.internalFindViewById(R.id.switch_caption);
        toggle = hasViews.internalFindViewById(R.id.toggle_switch);
        {
            // The click listener goes on the whole row, not on the toggle, so a tap anywhere on
            // the row reaches it.
            setOnClickListener(new SwitchClickListener(this));
        }
    }
}
