/*
 * Subclass that builds the edit-text row from the properties_row_edittext layout. The constructor
 * registers the row with its own OnViewChangedNotifier and sets app and the number format.
 * onFinishInflate then inflates the layout once and notifies, which runs onViewChanged: it finds
 * caption, input and material input, then calls setupInput and bindListeners in that order. A row
 * made in code needs create, which calls onFinishInflate itself.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PropertiesRowEditText_
        extends PropertiesRowEditText
        implements OnViewChangedListener, HasViews
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate runs more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();


    public PropertiesRowEditText_(Context context) {
        super(context);
        init_();
    }

    public PropertiesRowEditText_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static PropertiesRowEditText create(Context context) {
        PropertiesRowEditText_ instance = new PropertiesRowEditText_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public final void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.properties_row_edittext, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The static current notifier is swapped for this row's own while registering and then
        // restored, so the registration lands only on this row's notifier.
        OnViewChangedNotifier onViewChangedNotifier_previous = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = AppProvider.getApp(getContext());
        initNumberFormat();
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_previous);
    }

    @Override
    public final <T extends View> T internalFindViewById(int resId) {
        return findViewById(resId);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        caption = hasViews.internalFindViewById(R.id.edittext_caption);
        // This is the raw view with this id, but setupInput then replaces it with the material
        // input's inner GgbInput.
        input = hasViews.internalFindViewById(R.id.ggb_input);
        materialInput = hasViews.internalFindViewById(R.id.material_input);
        setupInput();
        bindListeners();
    }
}
