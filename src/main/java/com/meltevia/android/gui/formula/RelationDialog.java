/*
 * Concrete list dialog that shows a serialized list of styled text items. onCreate reads optional
 * title and list arguments, gets the app, loads settings and builds the adapter from the items,
 * then runs the superclass while its own view-change notifier is installed. After onCreateView,
 * onViewCreated triggers onViewChanged, which binds views through rootView, wires the buttons,
 * attaches the adapter and applies the relation title. Builder packs the title and items into the
 * fragment arguments.
 */
package com.meltevia.android.gui.formula;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.ArrayList;

public final class RelationDialog extends ListDialogBase implements HasViews, OnViewChangedListener {
	
	private View rootView;
	
	private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();

	@Override
	public final void onCreate (final Bundle savedInstanceState) {

		final OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(lifecycle);

		OnViewChangedNotifier.registerOnViewChangedListener(this);

		final Bundle arguments = getArguments();

		if (arguments != null) {

			if (arguments.containsKey("title")) {

				title = arguments.getString("title");

			}

			if (arguments.containsKey("list")) {

				// Builder.setItems stores this key as an ArrayList of Spanned, which matches this
				// unchecked cast.
				items = (ArrayList<Spanned>) arguments.getSerializable("list");

			}

		}
		app = AppProvider.getApp(getActivity());
		
		loadSettings();

		// createAdapter iterates items, so it must come after the argument parsing above; it runs
		// before any view exists.
		createAdapter();

		super.onCreate(savedInstanceState);

		OnViewChangedNotifier.replaceNotifier(state);

	}

	@Override
	public final <T extends View> T internalFindViewById (final int id) {

		final View root = rootView;

		// Null before the view is created or after it is destroyed, so lookups in onViewChanged
		// return null at those times.
		if (root == null) {

			return null;

		}

		return root.findViewById(id);

	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Inflates the relation layout only when the superclass returned no view.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.dialog_relation, container, false);

		}

		return rootView;

	}

	@Override
	public final void onDestroyView() {

		super.onDestroyView();

		// Cleared so the fragment keeps no reference to a destroyed hierarchy; onViewChanged binds
		// them again.
		rootView = null;
		doneButton = null;
		cancelButton = null;
		titleView = null;
		messageView = null;

		listView = null;

	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Fires onViewChanged after rootView is assigned, so the id lookups succeed.
		lifecycle.notifyViewChanged(this);

	}

	public static Builder builder() {

		return new Builder();

	}

	@Override
	public final void onViewChanged(final HasViews finder) {

		doneButton = finder.internalFindViewById(R.id.done_action);
		cancelButton = finder.internalFindViewById(R.id.cancel_action);
		titleView = finder.internalFindViewById(R.id.title);
		messageView = finder.internalFindViewById(R.id.dialog_text);

		listView = finder.internalFindViewById(R.id.list);

		if (cancelButton != null) {

			cancelButton.setOnClickListener(new RelationCancelListener(this));

		}

		if (doneButton != null) {

			// The done button only dismisses the dialog; it reads no list selection.
			doneButton.setOnClickListener(new RelationDoneListener(this));

		}

		setButtonLabels();

		// attachAdapter needs listView, so it must follow the lookup above; setUpRelation then
		// replaces the title and hides the cancel button wired just before.
		attachAdapter();

		setUpRelation();

	}
	
	public static final class Builder extends FragmentBuilder<Builder, ListDialogBase> {

		@Override
		public final ListDialogBase build() {

			final ListDialogBase fragment = new RelationDialog();

			fragment.setArguments(args);

			return fragment;

		}

		public final Builder setTitle(final String title) {

			args.putString("title", title);

			return this;

		}
		
		public final Builder setItems(final ArrayList<Spanned> items) {
			
			// Stored as a Serializable and read back under the same list key in onCreate.
			args.putSerializable("list", items);
			
			return this;
			
		}
		
	}
	
}
