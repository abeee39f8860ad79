/*
 * Runs a sliding settings panel with three property tabs, General, DrawingPad and Algebra, held in
 * a TabPagerFragment. A detail page can replace the tabs in the same container. Opening reattaches
 * the pager, moves to selectedTab after the commit, and reopens a detail page if app.t is set.
 * onNavigate swaps a detail page in, and onBack, isReady and onCloseEnd bring the pager back
 * through popDetail. createDetailFragment sets app.t, and popDetail and closeDetail clear it.
 */
package com.meltevia.android.android.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.meltevia.android.android.AnimationHelper;
import com.meltevia.android.android.fragment.Readiness;
import com.meltevia.android.android.fragment.properties.PropertiesFragment;
import com.meltevia.android.main.FragmentHelper;
import com.meltevia.android.res.R;

import java.util.ArrayList;
import java.util.List;

public class TabbedSettingsPanel extends SlidingPanelBase
		implements NavigationListener, Readiness {

	/**
	 * Written by selectTab and read later by TabSwitchRunnable, never applied directly.
	 */
	int selectedTab;
	public View view;
	public AnimationHelper controller;
	View paddingView;
	public TabPagerFragment tabPager;

	/**
	 * The child fragment manager of panelFragment, set in initTabs; every transaction here goes
	 * through it.
	 */
	private FragmentManager fragmentManager;

	@Override
	public final View getView() {
		return view;
	}

	@Override
	protected final void onOpenStart() {
		// The selected tab is applied once the pager has been attached again
		fragmentManager.beginTransaction()
				.attach(tabPager)
				.runOnCommit(new TabSwitchRunnable(this))
				.commit();

		// When app.t is set, a new detail page is built from it and pushed over the pager;
		// building it stores the same properties in app.t again.
		if (hasDetailPanel()) {
			pushFragment(createDetailFragment(app.t));
		}
	}

	@Override
	protected final void onCloseEnd() {
		// If the panel was open and the container holds something other than the pager, a detail
		// page is showing. The pager is pushed back and app.t cleared before the pager is
		// detached.
		if (opened && !(fragmentManager.findFragmentById(R.id.tabbed_fragment_container) instanceof TabPagerFragment)) {
			popDetail(false);
		}

		// Detaching keeps the pager in the manager, so onOpenStart can attach it again.
		fragmentManager.beginTransaction().detach(tabPager).commit();
		opened = false;
	}

	protected final void initTabs() {
		fragmentManager = panelFragment.getChildFragmentManager();

		tabPager = new TabPagerFragment();
		List<Fragment> tabs = new ArrayList();

		PropertiesFragment generalProperties = createPropertiesFragment(new org.obnenex.common.n.l(
				new org.obnenex.common.n.a.b.f(this.app, this.app.localization),
				new org.obnenex.common.n.a.b.a_2(this.app.T, this.app.localization),
				new org.obnenex.common.n.a.b.d(this.app, this.app.localization),
				new org.obnenex.common.n.a.b.b_2(this.app.T, this.app.localization),
				new org.obnenex.common.n.a.b.c(this.app, this.app.localization),
				new org.obnenex.common.n.a.b.e(this.app, this.app.localization,
						new FragmentHelper(this.app, this.panelFragment.getFragmentManager()))));
		PropertiesFragment drawingPadProperties = createPropertiesFragment(
				new org.obnenex.common.n.h(this.app, this.app.localization));
		org.obnenex.common.h.l.a.e algebraSettings = this.app.as();
		// The Algebra tab has three entries when app.a(MOB_PROPERTY_SORT_BY) is true, the middle
		// one built from app.as(). Otherwise it has only the first and last entries.
		PropertiesFragment algebraProperties = createPropertiesFragment(
				this.app.a(org.obnenex.common.main.n.MOB_PROPERTY_SORT_BY)
				? new org.obnenex.common.n.l(new org.obnenex.common.n.a.a.a_2(this.app.T, this.app.localization),
				new org.obnenex.common.n.a.a.c(algebraSettings, this.app.localization),
				new org.obnenex.common.n.a.a.b_2(this.app, this.app.localization)) :
				new org.obnenex.common.n.l(new org.obnenex.common.n.a.a.a_2(this.app.T, this.app.localization),
				new org.obnenex.common.n.a.a.b_2(this.app, this.app.localization)));

		tabs.add(withTitle(generalProperties, this.app.localize("General")));
		tabs.add(withTitle(drawingPadProperties, this.app.localize("DrawingPad")));
		tabs.add(withTitle(algebraProperties, this.app.localize("Algebra")));
		// The list is handed over before the pager is pushed, so the tabs fill as soon as its view
		// is created.
		this.tabPager.setFragments(tabs);
		pushFragment(this.tabPager);

		if (keyboardState.isFullscreen()) {
			paddingView.setPadding(paddingView.getPaddingLeft(),
					panelFragment.getStatusBarInset(),
					paddingView.getPaddingRight(),
					paddingView.getPaddingBottom());
			paddingView.requestLayout();
		}

		computeLayout();
		updateSize();
		setCollapsed(false);
	}

	private PropertiesFragment createPropertiesFragment(org.obnenex.common.n.l properties) {
		PropertiesFragment propertiesFragment = new PropertiesFragment();
		propertiesFragment.actionHandler = this;
		propertiesFragment.setItems(properties);
		return propertiesFragment;
	}

	/**
	 * Replaces any earlier arguments with a bundle holding only the "tab_title" key that
	 * TabPagerFragment reads.
	 */
	private static Fragment withTitle(Fragment fragment, String title) {
		Bundle bundle = new Bundle();
		bundle.putString("tab_title", title);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	protected final void layoutForKeyboard() {
		saveTranslation(0.0F, layoutHeight);
	}

	public final void selectTab(int tabIndex, boolean animated) {
		// The index is only stored here. It takes effect when TabSwitchRunnable runs after
		// onOpenStart's attach commits.
		selectedTab = tabIndex;
		setExpanded(animated);
	}

	public final void closeDetail() {
		// Does nothing while closed. Otherwise it runs app.aD(), clears app.t so onOpenStart will
		// not rebuild a detail page, and collapses.
		if (opened) {
			app.aD();
			app.t = null;
			setCollapsed(true);
		}
	}

	public final void showContent() {
		view.setVisibility(View.VISIBLE);
	}


	private boolean hasDetailPanel() {
		return app.t != null;
	}

	private void swapFragment(Fragment fragment, boolean right) {
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// With right set, the new page slides in from the left, as when returning to the tabs;
		// otherwise it slides in from the right. Swaps add no back stack entry.
		if (right) {
			transaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right);
		} else {
			transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left);
		}
		transaction.replace(R.id.tabbed_fragment_container, fragment).commit();
	}

	private void pushFragment(Fragment fragment) {
		fragmentManager.beginTransaction()
				.replace(R.id.tabbed_fragment_container, fragment)
				.addToBackStack(null)
				.commit();
	}

	private Fragment createDetailFragment(org.obnenex.common.n.n properties) {
		PropertiesFragment contentFragment = createPropertiesFragment(properties.a());
		NavigableFragment navigableFragment = new NavigableFragment();
		navigableFragment.content = contentFragment;
		navigableFragment.caption = properties.b();
		navigableFragment.navigationListener = this;
		app.t = properties;
		return navigableFragment;
	}

	private void popDetail(boolean right) {
		// popDetail(true), used by onBack and isReady, swaps the pager in with a slide;
		// popDetail(false), used by onCloseEnd, pushes it instead.
		if (right) {
			swapFragment(tabPager, true);
		} else {
			pushFragment(tabPager);
		}
		app.t = null;
	}

	@Override
	public final void onNavigate(org.obnenex.common.n.n detailProperties) {
		swapFragment(createDetailFragment(detailProperties), false);
	}

	@Override
	public final void onBack() {
		// The activity's back press runs first; the pager is swapped back only if app.t is still
		// set afterwards.
		app.getActivity().onBackPressed();
		if (hasDetailPanel()) {
			popDetail(true);
		}
	}

	@Override
	public final boolean isReady() {
		// While open, it leaves the detail page if there is one and otherwise closes the panel,
		// returning true either way; when closed it returns false.
		if (opened) {
			if (hasDetailPanel()) {
				popDetail(true);
			} else {
				closeDetail();
			}

			return true;
		}
		return false;
	}

	@Override
	protected final void onOpenEnd() {
		opened = true;
	}

	@Override
	protected final void onCloseStart() {
	}
}
