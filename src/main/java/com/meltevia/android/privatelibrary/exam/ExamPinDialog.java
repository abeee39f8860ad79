/*
 * Binds the PIN dialog's views from the dialog_default layout. In onCreate the fragment registers
 * on its private notifier. internalFindViewById returns views from rootView. After onViewCreated,
 * onViewChanged finds the views, attaches the done and cancel listeners and fills the texts. View
 * references are released in onDestroyView and bound again when a new view is made.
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

public final class ExamPinDialog extends ExamPinBase
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The previous notifier is returned and saved; registering while lifecycleHelper is
		// current ties this listener to this fragment alone.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	
		// Assigned ahead of super.onCreate so the base onCreate already has it.
		app = AppProvider.getApp(getActivity());

		super.onCreate(savedInstanceState);

		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// With no root view there is nothing to search, so every lookup yields null.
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
			// Inflated only when super.onCreateView gave no view; it is not attached here because
			// the fragment manager does that.
			rootView = inflater.inflate(R.layout.dialog_default, container, false);
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Dropped after the base teardown so no destroyed view outlives it.
		rootView = null;
	    titleView = null;
	    messageView = null;
	    doneButton = null;
	    cancelButton = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Triggers onViewChanged with this as the finder; it must follow onCreateView so rootView
		// is not null.
		lifecycleHelper.notifyViewChanged(this);

	}

	public static Builder newBuilder() {return new Builder();}

	public static final class Builder extends FragmentBuilder<Builder, ExamPinBase> {

		@Override public ExamPinBase build() {
			ExamPinDialog fragment = 
					new ExamPinDialog();
			// The new fragment receives the builder's arguments before it is returned.
			fragment.setArguments(args);
			return fragment;
		}
	}

	@Override public void onViewChanged(HasViews finder) {
	    this.titleView = finder.internalFindViewById(R.id.title);

	    this.messageView = finder.internalFindViewById(R.id.dialog_text);

	    this.doneButton = finder.internalFindViewById(R.id.done_action);
	    this.cancelButton = finder.internalFindViewById(R.id.cancel_action);
	    // A button not found in the layout is left without a listener.
	    if(doneButton != null) {
	    	this.doneButton.setOnClickListener(new ExamPinDoneListener(this));
    }

	    if(cancelButton != null) {
	    	this.cancelButton.setOnClickListener(new ExamPinCancelListener(this));
    }

		// Called after binding because it sets text on those fields.
		populateViews();
	}

}
