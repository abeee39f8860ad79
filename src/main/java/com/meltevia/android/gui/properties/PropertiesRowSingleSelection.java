/*
 * Single-selection properties row that builds itself in code. create constructs the row and calls
 * onFinishInflate directly. That call inflates the row layout into the row itself and fires the
 * row's private notifier. The notifier's callback looks up the caption, icon and check views, then
 * refreshes them with the stored text.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.view.View;

import com.meltevia.android.resources.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PropertiesRowSingleSelection extends PropertiesRowBase implements HasViews, OnViewChangedListener {
    private boolean inflated = false;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private PropertiesRowSingleSelection(Context context, String text) {
        super(context, text);
        // Installs this row's own notifier just long enough for the registration to land on it,
        // then restores whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void onFinishInflate() {
        // The flag keeps a second onFinishInflate call, such as one from the framework, from
        // inflating the layout twice.
        if (!this.inflated) {
            this.inflated = true;
            inflate(this.getContext(), R.layout.properties_row_single_selection, this);
            this.viewBinder.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return this.findViewById(id);
    }

    public static PropertiesRowBase create(final Context context, String title) {
        PropertiesRowSingleSelection row = new PropertiesRowSingleSelection(context, title);
        row.onFinishInflate();
        return row;
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        this.caption = finder.internalFindViewById(R.id.caption);
        this.icon = finder.internalFindViewById(R.id.preview_icon);
        this.checkIcon = finder.internalFindViewById(R.id.checked);
        this.refresh();
    }
}
