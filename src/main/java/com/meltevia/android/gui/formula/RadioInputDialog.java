/*
 * Concrete radio-button formula dialog built on SimpleInputDialog, with AndroidAnnotations view
 * binding. onCreate reads an optional title argument, gets the app, loads settings and then runs
 * the superclass while its own notifier is installed. After onCreateView supplies rootView,
 * onViewCreated fires onViewChanged, which looks up every view through rootView, wires the buttons
 * and prepares the input. onDestroyView clears all bound views, and Builder creates instances that
 * carry the title in their arguments.
 */
package com.meltevia.android.gui.formula;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RadioInputDialog extends SimpleInputDialog implements HasViews, OnViewChangedListener {
	
	private View rootView;
	
	private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();

	@Override
	public final void onCreate (final Bundle savedInstanceState) {

		// The previous global notifier is kept so it can be restored at the end of onCreate; the
		// registration below must happen while this one is current.
		final OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(lifecycle);

		OnViewChangedNotifier.registerOnViewChangedListener(this);

		final Bundle arguments = getArguments();

		if (arguments != null) {

			if (arguments.containsKey("title")) {

				title = arguments.getString("title");

			}

		}
		app = AppProvider.getApp(getActivity());
		
		loadSettings();

		super.onCreate(savedInstanceState);

		OnViewChangedNotifier.replaceNotifier(state);

	}

	@Override
	public final <T extends View> T internalFindViewById (final int id) {

		final View root = rootView;

		// Returns null before onCreateView or after onDestroyView, so onViewChanged receives null
		// views in those cases and the null checks there skip the wiring.
		if (root == null) {

			return null;

		}

		return root.findViewById(id);

	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Inflates the radio-button layout only when the superclass supplies no view.
		if (rootView == null) {

			rootView = inflater.inflate(R.layout.dialog_formula_input_radio_buttons, container, false);

		}

		return rootView;

	}

	@Override
	public final void onDestroyView() {

		super.onDestroyView();

		// Clearing these drops references to the destroyed view hierarchy; onViewChanged binds
		// them again if the view is recreated.
		rootView = null;
		doneButton = null;
		cancelButton = null;
		titleView = null;
		messageView = null;

		formulaInput = null;
		hint = null;
		firstButton = null;
		toggle = null;

	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Fires onViewChanged only now, after rootView is assigned, so the id lookups can succeed.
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

		formulaInput = finder.internalFindViewById(R.id.input_editor);
		hint = finder.internalFindViewById(R.id.hint);
		firstButton = finder.internalFindViewById(R.id.first_button);
		// The second button is bound to toggle, whose checked state onEnterKeyPressed reads.
		toggle = finder.internalFindViewById(R.id.second_button);

		if (cancelButton != null) {

			cancelButton.setOnClickListener(new RadioCancelListener(this));

		}

		if (doneButton != null) {

			// Clicks on done go to submitInput through RadioToggleListener.
			doneButton.setOnClickListener(new RadioToggleListener(this));

		}

		// Both calls run after binding, so they see the views that were just looked up.
		setButtonLabels();

		setUpInput();

	}

	public static final class Builder extends FragmentBuilder<Builder, SimpleInputDialog> {

		@Override
		public final SimpleInputDialog build() {

			final SimpleInputDialog fragment = new RadioInputDialog();

			// args holds whatever setTitle stored, and onCreate reads the title key back from it.
			fragment.setArguments(args);

			return fragment;

		}

		public final Builder setTitle (final String title) {

			args.putString("title", title);

			return this;

		}


	}
	
}
