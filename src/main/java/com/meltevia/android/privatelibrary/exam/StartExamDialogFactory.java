/*
 * Wires the start exam dialog to its views once they exist. onCreate puts this fragment's notifier
 * in place just long enough to register itself, and onViewCreated fires that notifier.
 * onViewChanged then finds the title, message and both buttons in rootView, sets the click actions
 * and calls populateViews. rootView is held from onCreateView until onDestroyView. Builder hands
 * out new instances carrying its arguments, typed as ExamMenuBase.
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
 * The start exam dialog on the default dialog layout: binds its views and their clicks.
 */
public final class StartExamDialogFactory extends ExamMenuBase implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier in force before; it is put back after
        // super.onCreate, so the swap stays local to this call.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned ahead of super.onCreate so that code run from the superclass can use app.
        app = AppProvider.getApp(getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Outside the span from onCreateView to onDestroyView there is no root, and every lookup
        // answers null.
        return rootView == null ? null : rootView.<T>findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass's view is kept when it gives one; otherwise dialog_default is inflated,
        // with container used for layout params only.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.dialog_default, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the root and every bound view so the torn-down hierarchy is not kept; they are
        // bound anew when a view is created again.
        rootView = null;
        titleView = null;
        messageView = null;
        doneButton = null;
        cancelButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens here, after the superclass has handled the new view.
        lifecycleHelper.notifyViewChanged(this);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder extends FragmentBuilder<Builder, ExamMenuBase> {

        @Override
        public ExamMenuBase build() {
            StartExamDialogFactory fragment = new StartExamDialogFactory();
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        titleView = finder.internalFindViewById(R.id.title);
        messageView = finder.internalFindViewById(R.id.dialog_text);
        doneButton = finder.internalFindViewById(R.id.done_action);
        cancelButton = finder.internalFindViewById(R.id.cancel_action);
        // Null when the layout lacks done_action; the click is then left unset.
        if (doneButton != null) {
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    done();
                }
            });
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel goes through the dialog rather than done(), so it ends as a
                    // cancellation.
                    getDialog().cancel();
                }
            });
        }
        populateViews();
    }
}
