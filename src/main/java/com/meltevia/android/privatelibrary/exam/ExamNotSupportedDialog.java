/*
 * Binds the not-supported dialog's views from the dialog_default layout and hooks up its buttons.
 * onCreate registers the fragment on its own view-change notifier, and onCreateView keeps the base
 * view or inflates the layout. onViewCreated fires the notifier, so onViewChanged finds the views,
 * sets the listeners and calls populateViews. onDestroyView clears the root view and the view
 * fields for rebinding later.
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

public final class ExamNotSupportedDialog extends ExamNotSupportedBase
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Swapping in lifecycleHelper first ties the registration below to this fragment rather
		// than to whichever notifier was current.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	
		// Assigned before super.onCreate so the base lifecycle code sees it.
		app = AppProvider.getApp(getActivity());

		super.onCreate(savedInstanceState);

		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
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
			// Inflated only if the base returned null; the fragment manager attaches the view, so
			// attachToRoot is false.
			rootView = inflater.inflate(R.layout.dialog_default, container, false);
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		rootView = null;
	    titleView = null;
	    messageView = null;
	    doneButton = null;
	    cancelButton = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// rootView is set by now, so onViewChanged can resolve the views.
		lifecycleHelper.notifyViewChanged(this);

	}

	public static final class Builder extends FragmentBuilder<Builder, ExamNotSupportedBase> {

		@Override public ExamNotSupportedBase build() {
			ExamNotSupportedDialog fragment = 
					new ExamNotSupportedDialog();
			// Only the argument Bundle is passed here; the factories set messageKey afterwards.
			fragment.setArguments(args);
			return fragment;
		}
	}

	@Override public void onViewChanged(HasViews finder) {
	    this.titleView = finder.internalFindViewById(R.id.title);

	    this.messageView = finder.internalFindViewById(R.id.dialog_text);

	    this.doneButton = finder.internalFindViewById(R.id.done_action);
	    this.cancelButton = finder.internalFindViewById(R.id.cancel_action);
	    // Buttons absent from the layout get no listener; populateViews comes last because it
	    // writes into the bound views.
	    if(doneButton != null) {
	    	this.doneButton.setOnClickListener(new ExamNotSupportedDoneListener(this));
    }

	    if(cancelButton != null) {
	    	this.cancelButton.setOnClickListener(new ExamNotSupportedCancelListener(this));
    }

		populateViews();
	}

}
