/*
 * Builds the single-page settings panel from a context. The constructor copies the first-panel
 * tag, sizes and services into inherited fields and links the animation helper back to this panel.
 * onViewChanged later binds the layout views and the main fragment, then calls initPanel. The
 * lookups have to come first because initPanel reads paddingView and panelFragment.
 */
package com.meltevia.android.android.settings;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meltevia.android.android.KeyboardAnimationHelper;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.monitor.KeyboardStateProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsPanel extends SettingsPanelBase implements OnViewChangedListener {
	private Context context;

	public SettingsPanel(Context context) {
		this.context = context;
		Resources resources = this.context.getResources();
		// Registering with OnViewChangedNotifier is what later triggers onViewChanged, once the
		// layout views can be looked up.
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		firstPanelTag = resources.getString(R.string.settings_first_panel_tag);
		actionBarHeight = resources.getDimension(R.dimen.action_bar_height);
		shadowWidth = resources.getDimension(R.dimen.algebra_view_shadow_width);
		shadowHeight = resources.getDimension(R.dimen.algebra_view_shadow_height);
		toolbarHeight = resources.getDimension(R.dimen.toolbar_height);
		// The max and min sizes come from getDimensionPixelSize, so they are whole pixels; the
		// heights and shadow sizes above stay floats from getDimension.
		maxWidth = resources.getDimensionPixelSize(R.dimen.algebra_view_max_width);
		maxHeight = resources.getDimensionPixelSize(R.dimen.algebra_view_max_height);
		minHeight = resources.getDimensionPixelSize(R.dimen.algebra_view_min_height);
		windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
		app = AppProvider.getApp(this.context);
		keyboardState = KeyboardStateProvider.get(this.context);
		controller = KeyboardAnimationHelper.create(this.context);
		Context ctx = this.context;
		// Only an Activity context fills the activity field; any other context leaves it null and
		// just logs a warning.
		if (ctx instanceof Activity) {
			this.activity = (Activity) ctx;
		} else {
			Log.w("SettingsPanel_",
					"Due to Context class " + this.context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
		}
		// The helper is pointed back at this panel only after every field above holds its value.
		controller.host = this;
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		view = hasViews.internalFindViewById(R.id.settings_view_layout);
		fragmentContainer = (FrameLayout) hasViews.internalFindViewById(R.id.settings_fragment_container);
		paddingView = hasViews.internalFindViewById(R.id.settings_padding);
		Context ctx = this.context;
		// The MainFragment is found by fragment_main only through a FragmentActivity's support
		// fragment manager; any other context gives null.
		panelFragment = (MainFragment) (!(ctx instanceof FragmentActivity) ? null
				: ((FragmentActivity) ctx).getSupportFragmentManager().findFragmentById(R.id.fragment_main));
		initPanel();
	}
}
