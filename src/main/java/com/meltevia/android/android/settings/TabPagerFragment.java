/*
 * Shows a list of fragments as tabs in a ViewPager. setFragments supplies the list, and
 * onViewCreated binds the pager and creates an adapter on the child fragment manager. Whichever of
 * the two runs second copies the fragments and their titles into the adapter and attaches it. Each
 * title comes from the fragment's "tab_title" argument.
 */
package com.meltevia.android.android.settings;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.res.R;

import java.util.ArrayList;
import java.util.List;

public final class TabPagerFragment extends Fragment {
	public ViewPager viewPager;
	private TabPagerAdapter pagerAdapter;
	private List<Fragment> fragments;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_tab_layout, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.viewPager = view.findViewById(R.id.viewPager);
		// The adapter uses the child fragment manager because the tab pages are nested inside this
		// fragment.
		this.pagerAdapter = new TabPagerAdapter(this.getChildFragmentManager());
		this.populateTabs();
	}

	// Tabs are filled in only once both the view and the fragment list are available
	private void populateTabs() {
		if (this.viewPager != null && this.pagerAdapter != null && this.fragments != null) {
			for (Fragment fragment : this.fragments) {
				// A fragment without arguments gets an empty title; one whose arguments lack
				// "tab_title" gets null from getString.
				String title = fragment.getArguments() != null ? fragment.getArguments().getString("tab_title") : "";
				this.pagerAdapter.fragments.add(fragment);
				this.pagerAdapter.titles.add(title);
			}

			this.viewPager.setAdapter(this.pagerAdapter);
		}
	}

	public final void setFragments(List<Fragment> fragments) {
		this.fragments = fragments;
		this.populateTabs();
	}


	/**
	 * Fragments and titles are parallel lists filled together, so the title at a position belongs
	 * to the fragment at that position; getCount follows the fragment list.
	 */
	static final class TabPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> fragments = new ArrayList<>();
		private final List<String> titles = new ArrayList<>();

		private TabPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public final Fragment getItem(int position) {
			return this.fragments.get(position);
		}

		@Override
		public final int getCount() {
			return this.fragments.size();
		}

		@Override
		public final CharSequence getPageTitle(int position) {
			return this.titles.get(position);
		}

	}
}
