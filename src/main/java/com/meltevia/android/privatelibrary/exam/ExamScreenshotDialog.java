/*
 * Binds the screenshot permission dialog's views from the dialog_default layout and connects both
 * buttons. onCreate registers the fragment on its own view-change notifier, and onCreateView keeps
 * the base view or inflates the layout. onViewCreated fires that notifier, and onViewChanged looks
 * the views up through internalFindViewById, sets the listeners and runs populateViews.
 * onDestroyView clears all view references until the next view is created.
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

public final class ExamScreenshotDialog extends ExamScreenshotBase
		implements HasViews, OnViewChangedListener {

	private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

	private View rootView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// lifecycleHelper must be current while registering, otherwise this listener would be
		// added to whatever notifier was active.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
	
		// Set first so the base class's onCreate can already use it.
		app = AppProvider.getApp(getActivity());

		super.onCreate(savedInstanceState);

		// Hands the notifier slot back to the one that was active before.
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Null outside the span from onCreateView to onDestroyView, so lookups then return null.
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
			// Fallback only for a null base view; attachToRoot is false since the fragment manager
			// attaches it.
			rootView = inflater.inflate(R.layout.dialog_default, container, false);
		}

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Cleared after super.onDestroyView so no destroyed view is kept.
		rootView = null;
	    titleView = null;
	    messageView = null;
	    doneButton = null;
	    cancelButton = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// rootView already exists here, so onViewChanged can find the views.
		lifecycleHelper.notifyViewChanged(this);

	}

	public static Builder newBuilder() {return new Builder();}

	public static final class Builder extends FragmentBuilder<Builder, ExamScreenshotBase> {

		@Override public ExamScreenshotBase build() {
			ExamScreenshotDialog fragment = 
					new ExamScreenshotDialog();
			// Gives the new fragment the builder's arguments before returning it.
			fragment.setArguments(args);
			return fragment;
		}
	}

	@Override public void onViewChanged(HasViews finder) {
	    this.titleView = finder.internalFindViewById(R.id.title);

	    this.messageView = finder.internalFindViewById(R.id.dialog_text);

	    this.doneButton = finder.internalFindViewById(R.id.done_action);
	    this.cancelButton = finder.internalFindViewById(R.id.cancel_action);
	    // Listeners are attached only to the buttons found in the layout.
	    if(doneButton != null) {
	    	this.doneButton.setOnClickListener(new ExamScreenshotDoneListener(this));
    }

	    if(cancelButton != null) {
	    	this.cancelButton.setOnClickListener(new ExamScreenshotCancelListener(this));
    }

		// Last, because it writes text into the views bound above.
		populateViews();
	}

}
