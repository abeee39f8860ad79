/*
 * Binds the title, message and two button views of an exam dialog from the dialog_without_title
 * layout and wires their clicks. In onCreate the fragment registers itself as a listener on its
 * own view-change notifier. onCreateView keeps the base class's view or inflates the layout.
 * onViewCreated then fires that notifier, which calls onViewChanged to look the views up through
 * internalFindViewById, attach the done and cancel listeners and fill the texts with
 * populateViews. onDestroyView drops every view reference, and the next view creation binds fresh
 * ones.
 */
package com.meltevia.android.privatelibrary.exam;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.privatelibrary.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * 
 * Exam dialog fragment that binds the views of the layout without title
 *
 */
public final class ExamDialogWithoutTitle extends ExamDialogFragmentBase
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Makes lifecycleHelper the current notifier, so the registration below lands on this
		// fragment's own notifier; the previous notifier is kept so it can be restored.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	
		// Set before the base onCreate runs, so that code already sees app.
		app = AppProvider.getApp(getActivity());

		super.onCreate(savedInstanceState);

		// Restores the earlier notifier, so later registrations elsewhere do not reach this
		// fragment's notifier.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Null before onCreateView and after onDestroyView, so no lookup can find a view then.
		if (rootView == null) {
			return null;
		} else {
			return rootView.findViewById(id);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			// Used only when the base class supplied no view; attachToRoot is false because the
			// fragment manager adds the view to the container itself.
			rootView = inflater.inflate(R.layout.dialog_without_title, container, false);
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Cleared after the base call so no destroyed view is held; onViewChanged rebinds these
		// fields when a new view is created.
		rootView = null;
	    titleView = null;
	    messageView = null;
	    doneButton = null;
	    cancelButton = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Runs after onCreateView has set rootView, and calls onViewChanged with this fragment as
		// the finder.
		lifecycleHelper.notifyViewChanged(this);

	}

	public static Builder newBuilder() {return new Builder();}

	public static final class Builder extends FragmentBuilder<Builder, ExamDialogFragmentBase> {

		/**
		 * Attaches the builder's argument Bundle to a new fragment and returns it as the base
		 * type.
		 */
		@Override public ExamDialogFragmentBase build() {
			ExamDialogWithoutTitle fragment = 
					new ExamDialogWithoutTitle();
			fragment.setArguments(args);
			return fragment;
		}
	}

	@Override public void onViewChanged(HasViews finder) {
	    this.titleView = finder.internalFindViewById(R.id.title);

	    this.messageView = finder.internalFindViewById(R.id.dialog_text);

	    this.doneButton = finder.internalFindViewById(R.id.done_action);
	    this.cancelButton = finder.internalFindViewById(R.id.cancel_action);
	    // A button missing from the layout is left without a listener.
	    if(doneButton != null) {
	    	this.doneButton.setOnClickListener(new ExamDialogWithoutTitleDoneListener(this));
    }

	    if(cancelButton != null) {
	    	this.cancelButton.setOnClickListener(new ExamDialogWithoutTitleCancelListener(this));
    }

		// Runs last because it writes text into the fields bound above.
		populateViews();
	}

}
