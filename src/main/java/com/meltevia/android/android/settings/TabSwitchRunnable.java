/*
 * Scrolls the owner's pager smoothly to selectedTab, read at run time, doing nothing while no
 * ViewPager is bound.
 */
package com.meltevia.android.android.settings;

final class TabSwitchRunnable implements Runnable {
	final TabbedSettingsPanel owner;

	TabSwitchRunnable(TabbedSettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		TabPagerFragment pager = owner.tabPager;
		int tabIndex = owner.selectedTab;
		if (pager.viewPager != null) {
			pager.viewPager.setCurrentItem(tabIndex, true);
		}
	}
}
