/*
 * Builds a StyleBar with its icon alpha, app, properties and AppPropertiesController, then runs
 * the view-changed notification once. Construction goes only through create(), which calls
 * onFinishInflate() itself because this view is not inflated from a layout file.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.content.Context;
import android.view.View;

import com.meltevia.android.gui.properties.AppPropertiesController;
import com.meltevia.android.gui.properties.panels.StylingBarHolder;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Style bar subclass that sets up its dependencies and view change
 * notifications
 * 
 */
public final class StyleBarImpl extends StyleBar implements HasViews {
	private boolean initialized = false;
	private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

	/**
	 * @param context
	 *            Activity
	 */
	private StyleBarImpl(Context context) {
		super(context);
		// The notifier swap wraps the dependency setup, so registrations made during it go to
		// injector; the previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(injector);
		alpha = getContext().getResources()
				.getInteger(R.integer.opacity_icon);
		app = AppProvider.getApp(getContext());
		properties = StylingBarHolder.getInstance(getContext());
		styleHandler = new AppPropertiesController(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	/**
	 * Creates the view
	 * 
	 * @param context
	 *            Activity
	 * @return the style bar
	 */
	public static StyleBar create(Context context) {
		StyleBarImpl styleBar = new StyleBarImpl(context);
		styleBar.onFinishInflate();
		return styleBar;
	}

	@Override
	public final void onFinishInflate() {
		// The initialized flag keeps notifyViewChanged to a single call even if onFinishInflate
		// runs again.
		if (!initialized) {
			initialized = true;
			injector.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	@Override
	public final <T extends View> T internalFindViewById(int vid) {
		// Lets the notifier's listeners look up child views of this bar by id.
		return findViewById(vid);
	}

}
