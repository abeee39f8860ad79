/*
 * Shows a list of properties in a RecyclerView. Items can arrive through setItems before or after
 * the view exists, so updateAdapter waits until both the items and the RecyclerView are present.
 * It then installs a fresh PropertiesAdapter, using the actionHandler value at that moment.
 */
package com.meltevia.android.android.fragment.properties;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.settings.AnimatedFragment;
import com.meltevia.android.android.settings.NavigationListener;
import com.meltevia.android.resources.R;

import org.obnenex.common.n.l;

public final   class PropertiesFragment extends AnimatedFragment {
	RecyclerView recyclerView;

	private l items;
	public NavigationListener actionHandler;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_properties, container, false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		recyclerView = view.findViewById(R.id.recycler_view);
		recyclerView.addOnLayoutChangeListener(new PropertiesLayoutChangeListener(this));
		// With no item animator, the adapter's notifyItemChanged calls redraw rows without change
		// animations.
		recyclerView.setItemAnimator(null);
		updateAdapter();
	}


	public final void setItems(l properties) {
		this.items = properties;
		updateAdapter();
	}

	private void updateAdapter() {
		if (items != null && recyclerView != null) {
			PropertiesAdapter adapter = new PropertiesAdapter(items, actionHandler);
			recyclerView.setAdapter(adapter);
		}
	}
}
