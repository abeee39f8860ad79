/*
 * Builds the algebra controller as an AndroidAnnotations view-change listener. The constructor
 * registers it with the notifier, creates a ThreadSafeChangeTracker, keeps the context as the
 * activity when it is one, runs init and only then links the tracker back to this controller.
 * onViewChanged finds the MainFragment through the support fragment manager, using the
 * fragment_main id, when the context is a FragmentActivity; otherwise it leaves the fragment null.
 * It then runs afterViews.
 */
package com.meltevia.android.android.fragment.algebra;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.gui.properties.panels.StylingBarHolder;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

public final class AlgebraControllerImpl extends AlgebraControllerA implements org.androidannotations.api.view.OnViewChangedListener {

	private Context context;

	private AlgebraControllerImpl(Context context) {
		this.context = context;
		org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.app = AppProvider.getApp(this.context);
		this.changeTracker = new ThreadSafeChangeTracker(this.context);
		this.stylingBarHolder = StylingBarHolder.getInstance(this.context);
		if (this.context instanceof Activity) {
			this.activity = (Activity) this.context;
		} else {
			Log.w("AlgebraControllerA_", "Due to Context class " + this.context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
		}
		init();
		changeTracker.controller = this;
	}

	public static AlgebraControllerImpl create(Context context) {
		return new AlgebraControllerImpl(context);
	}

	@Override
	public final void onViewChanged(org.androidannotations.api.view.HasViews event) {
		Context ctx = this.context;
		FragmentActivity activity = null;
		if (ctx instanceof FragmentActivity) {
			activity = (FragmentActivity) ctx;
		}
		this.mainFragment = activity == null ? null : (MainFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.fragment_main);

		afterViews();
	}

}
