/*
 * Runs a sliding settings panel whose pages are fragments swapped in one container. Callbacks from
 * the property and action panels map to page ids, and showFragment turns an id into a new fragment
 * through createFragment and pushes it onto the back stack with slide animations. isReady closes
 * the whole panel, but only from its first page. The open and close hooks keep the opened flag
 * that isReady checks. initPanel needs the views and panelFragment already set.
 */
package com.meltevia.android.android.settings;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.meltevia.android.android.AnimationHelper;
import com.meltevia.android.android.fragment.Readiness;
import com.meltevia.android.gui.properties.euclidian.AxesLabelFragment;
import com.meltevia.android.gui.properties.euclidian.DistanceFragment;
import com.meltevia.android.gui.properties.euclidian.EuclidianPropertiesBase;
import com.meltevia.android.gui.properties.euclidian.EuclidianPropertiesFragment;
import com.meltevia.android.gui.properties.rounding.RoundingFragment;
import com.meltevia.android.gui.properties.panels.ActionPanelFragment;
import com.meltevia.android.gui.properties.panels.CaptionPanelFragment;
import com.meltevia.android.gui.properties.panels.ColorSubPanelFragment;
import com.meltevia.android.gui.properties.panels.EquationPanelFragment;
import com.meltevia.android.gui.properties.panels.LineStyleFragment;
import com.meltevia.android.gui.properties.panels.PointStyleFragment;
import com.meltevia.android.gui.properties.panels.TextStyleFragment;
import com.meltevia.android.res.R;

import org.obnenex.common.euclidian.EuclidianView;

public class SettingsPanelBase extends SlidingPanelBase
		implements Readiness, EuclidianPropertiesBase.Callbacks, ActionPanelFragment.Callbacks {

	protected Activity activity;

	public View view;
	public AnimationHelper controller;
	View paddingView;
	FrameLayout fragmentContainer;
	String firstPanelTag;
	public FragmentManager fragmentManager;
	/**
	 * Created on the first getEuclidianController call and reused after that.
	 */
	private org.obnenex.common.h.a.b.c euclidianController;

	@Override
	public final View getView() {
		return view;
	}

	protected final void initPanel() {
		// Pages go through the fragment manager that hosts panelFragment, not through its child
		// manager.
		fragmentManager = panelFragment.getFragmentManager();

		// In fullscreen the top padding becomes the status bar inset; the other three sides keep
		// their values.
		if (keyboardState.isFullscreen()) {
			paddingView.setPadding(paddingView.getPaddingLeft(),
					panelFragment.getStatusBarInset(),
					paddingView.getPaddingRight(),
					paddingView.getPaddingBottom());
			paddingView.requestLayout();
		}

		// When panelFragment.settingsOpen is true the panel starts expanded, otherwise collapsed.
		// Both paths compute the layout first, but the expanded path sizes before expanding and
		// the collapsed path sizes after collapsing.
		if (panelFragment.settingsOpen) {
			computeLayout();
			updateSize();
			setExpanded(false);
		} else {
			computeLayout();
			setCollapsed(false);
			updateSize();
		}
	}

	@Override
	protected final void layoutForKeyboard() {
		saveTranslation(0.0F, layoutHeight);
	}

	private void showFragment(int panelId) {
		// Each call adds a back stack entry named after the id. For example, showFragment(3) puts
		// a RoundingFragment in the container under the name "3". New pages slide in from the
		// right while the old one leaves to the left; popping uses the opposite pair.
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.setCustomAnimations(
				R.anim.slide_in_right,
				R.anim.slide_out_left,
				R.anim.slide_in_left,
				R.anim.slide_out_right);
		transaction.replace(R.id.settings_fragment_container, createFragment(panelId))
				.addToBackStack(String.valueOf(panelId))
				.commit();
	}

	/**
	 * Maps page ids 1 to 10 to new fragments; any other id returns null. The callbacks below use
	 * every id.
	 */
	public static Fragment createFragment(int panelId) {
		switch (panelId) {
			case 7:
				return CaptionPanelFragment.newBuilder().build();

			case 8:
				return EuclidianPropertiesFragment.newFactory().build();

			case 9:
				return TextStyleFragment.builder().build();

			case 1:
				return AxesLabelFragment.builder().build();

			case 2:
				return DistanceFragment.newInstance().build();

			case 3:
				return RoundingFragment.newInstance().build();

			case 4:
				return ColorSubPanelFragment.newBuilder().build();

			case 5:
				return PointStyleFragment.builder().build();

			case 6:
				return LineStyleFragment.builder().build();

			case 10:
				return EquationPanelFragment.newBuilder().build();
		}
		return null;
	}

	@Override
	public final void onLabelClicked() {
		showFragment(1);
	}

	@Override
	public final void onDistanceClicked() {
		showFragment(2);
	}

	@Override
	public final void onRoundingClicked() {
		showFragment(3);
	}

	public final org.obnenex.common.h.a.b.c getEuclidianController() {
		// Built once from the app and its EuclidianView, so every later call returns the same
		// instance.
		if (euclidianController == null) {
			EuclidianView euclidianView = app.n();
			euclidianController = new org.obnenex.common.h.a.b.c(app, euclidianView);
		}
		return euclidianController;
	}

	@Override
	public final boolean isReady() {
		// Only the first panel closes the whole settings view; deeper panels are left to the back stack
		if (opened && fragmentContainer.getChildCount() == 1) {
			Object tag = fragmentContainer.getChildAt(0).getTag();
			if (firstPanelTag.equals(tag)) {
				closeSettings();
				return true;
			}
		}

		return false;
	}

	@Override
	protected final void onOpenStart() {
	}

	@Override
	protected final void onOpenEnd() {
		// Set only here and cleared only in onCloseEnd, so opened turns true when opening ends,
		// not when it starts.
		opened = true;
	}

	@Override
	protected final void onCloseStart() {
	}

	@Override
	protected final void onCloseEnd() {
		opened = false;
	}

	@Override
	public final void showStyleTab() {
		showFragment(4);
	}

	@Override
	public final void showUnitsTab() {
		showFragment(5);
	}

	@Override
	public final void showAdvancedTab() {
		showFragment(6);
	}

	@Override
	public final void showLanguageTab() {
		showFragment(7);
	}

	@Override
	public final void showAboutTab() {
		showFragment(10);
	}

	@Override
	public final void showGraphicsTab() {
		showFragment(8);
	}

	@Override
	public final void showTextStyleTab() {
		showFragment(9);
	}

	public final void closeSettings() {
		// isReady reaches this from the first page; app.aD() always runs before the panel
		// collapses.
		app.aD();
		setCollapsed(true);
	}
}
