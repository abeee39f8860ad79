/*
 * Subclass that inflates properties_row_slider into the row once, then finds caption and slider
 * and attaches a SliderProgressListener bound to this row. The constructor registers the row with
 * its own notifier, and the notification sent from onFinishInflate triggers onViewChanged.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PropertiesRowSlider_
        extends PropertiesRowSlider
        implements OnViewChangedListener, HasViews
{

    /**
     * Keeps a second onFinishInflate call from inflating the layout again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public PropertiesRowSlider_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.properties_row_slider, this);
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
        caption = hasViews.internalFindViewById(R.id.caption);
        slider = hasViews.internalFindViewById(R.id.slider);

        {
            // The progress listener is attached only when the layout contains a view with the
            // slider id.
            if (slider != null) {
                slider.setOnSeekBarChangeListener(new SliderProgressListener(this));
            }
        }
    }
}
