/*
 * Builds the tabbed settings panel from a context, like the single-page panel but without a
 * first-panel tag or activity field. The constructor copies sizes and services into inherited
 * fields and links the animation helper to this panel. onViewChanged then binds the tab layout
 * views and the main fragment and calls initTabs. initTabs reads panelFragment and paddingView, so
 * those lookups must come first.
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
import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TabSettingsPanel extends TabbedSettingsPanel implements OnViewChangedListener {
	private Context context;

	public TabSettingsPanel(Context context) {
		this.context = context;
		Resources resources = this.context.getResources();
		// Registration is what makes onViewChanged run once the views can be looked up.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		actionBarHeight = resources.getDimension(R.dimen.action_bar_height);
		shadowWidth = resources.getDimension(R.dimen.algebra_view_shadow_width);
		shadowHeight = resources.getDimension(R.dimen.algebra_view_shadow_height);
		toolbarHeight = resources.getDimension(R.dimen.toolbar_height);
		maxWidth = resources.getDimensionPixelSize(R.dimen.algebra_view_max_width);
		maxHeight = resources.getDimensionPixelSize(R.dimen.algebra_view_max_height);
		minHeight = resources.getDimensionPixelSize(R.dimen.algebra_view_min_height);
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		app = AppProvider.getApp(this.context);
		keyboardState = KeyboardStateProvider.get(this.context);
		controller = KeyboardAnimationHelper.create(this.context);
		controller.host = this;
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		this.view = hasViews.internalFindViewById(R.id.tab_settings_view_layout);
		this.paddingView = hasViews.internalFindViewById(R.id.tab_settings_padding);
		Context ctx = this.context;
		// The main fragment is found by fragment_main only through a FragmentActivity's support
		// manager; any other context gives null.
		this.panelFragment = (MainFragment) (!(ctx instanceof FragmentActivity) ? null
				: ((FragmentActivity) ctx).getSupportFragmentManager().findFragmentById(R.id.fragment_main));
		this.initTabs();
	}
}
