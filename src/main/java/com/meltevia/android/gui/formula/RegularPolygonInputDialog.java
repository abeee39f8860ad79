/*
 * Regular-polygon input dialog that binds its views through a view notifier. onCreate registers
 * the fragment on its own notifier and loads app and settings. onCreateView keeps the root view.
 * onViewCreated fires onViewChanged, which finds the views through internalFindViewById, wires the
 * buttons and fills in the content. onDestroyView clears every bound field. The Builder makes the
 * fragment with the builder's arguments.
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

/**
 * Views are bound in onViewChanged once the view exists and released in onDestroyView.
 */
public final class RegularPolygonInputDialog extends FormulaDialogBase implements HasViews, OnViewChangedListener {
	
	/**
	 * Kept so that internalFindViewById can search it. It is set in onCreateView and cleared in
	 * onDestroyView.
	 */
	private View rootView;
	
	/**
	 * Owned by this fragment. onViewCreated notifies it so that onViewChanged is called on this
	 * fragment.
	 */
	private final OnViewChangedNotifier lifecycle = new OnViewChangedNotifier();

	@Override
	public final void onCreate (final Bundle savedInstanceState) {

		// This fragment's notifier is installed during creation so the registration below goes to
		// it; the previous notifier is restored at the end.
		final OnViewChangedNotifier state = OnViewChangedNotifier.replaceNotifier(lifecycle);

		// Registration goes to whichever notifier is current, which at this point is lifecycle.
		OnViewChangedNotifier.registerOnViewChangedListener(this);

		// app and settings are loaded before super.onCreate so they exist before any view
		// callback.
		app = AppProvider.getApp(getActivity());
		
		loadSettings();

		super.onCreate(savedInstanceState);

		// Restores the notifier that was current before, so that other fragments do not register
		// on this one's notifier.
		OnViewChangedNotifier.replaceNotifier(state);

	}

	@Override
	public final <T extends View> T internalFindViewById (final int id) {

		final View root = rootView;

		// Null before onCreateView and after onDestroyView, so callers must check the result.
		if (root == null) {

			return null;

		}

		return root.findViewById(id);

	}

	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Falls back to the formula input layout when the parent creates no view.
		if (rootView == null) {

			// The layout is inflated without attaching it, because the dialog adds the returned
			// view itself.
			rootView = inflater.inflate(R.layout.dialog_formula_input, container, false);

		}

		return rootView;

	}

	@Override
	public final void onDestroyView() {

		super.onDestroyView();

		// Destroyed views are not kept; every bound field stays null until the next onViewChanged.
		rootView = null;
		// Buttons, texts and input are cleared as well as the root, so no field points into a
		// destroyed view.
		doneButton = null;
		cancelButton = null;
		titleView = null;
		messageView = null;

		formulaInput = null;
		hint = null;

	}

	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState) {

		super.onViewCreated(view, savedInstanceState);

		// Triggers onViewChanged, which binds the views, so it must follow super.onViewCreated.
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

		// The buttons are optional in the layout; title, hint and input are not, because
		// setUpContent uses them directly.
		if (cancelButton != null) {

			// The new listener closes the dialog when cancel is clicked.
			cancelButton.setOnClickListener(new FormulaCancelListener(this));

		}

		if (doneButton != null) {

			doneButton.setOnClickListener(new FormulaSubmitListener(this));

		}

		// Labels and content are set only after every field above is assigned, because
		// setUpContent reads them directly.
		setButtonLabels();

		setUpContent();

	}
	
	public static final class Builder extends FragmentBuilder<Builder, FormulaDialogBase> {

		@Override
		public final FormulaDialogBase build() {

			// The result is typed as FormulaDialogBase, so callers see only the base class.
			final FormulaDialogBase fragment = new RegularPolygonInputDialog();

			// args holds whatever the builder collected; without it the fragment has no arguments.
			fragment.setArguments(args);

			return fragment;

		}

	}
	
}
