/*
 * Concrete PropertiesController tied to an Android context. The constructor looks up the app and
 * registers for the view-changed notification. The keyboard controller is copied from the app only
 * when that notification arrives.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;

import com.meltevia.android.main.AppProvider;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppPropertiesController extends PropertiesController implements OnViewChangedListener {
    private Context context;

    public AppPropertiesController(Context context) {
        this.context = context;
        this.app = AppProvider.getApp(this.context);
        // keyboard stays null until this notification fires, and showPanel dereferences it.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public final void onViewChanged(final HasViews hasViews) {
        this.keyboard = this.app.keyboardController;
    }
}
