/*
 * Concrete error screen built on ErrorFragmentBase. onCreate reads an optional message from the
 * arguments and resolves the app. onCreateView inflates the error layout when the superclass
 * returns no view. onViewCreated then triggers onViewChanged, which finds the button, text and
 * image views, wires the retry click and calls updateErrorView. The builder writes the message
 * under the same "errorMessage" key that onCreate reads back. onDestroyView drops every view
 * reference.
 */
package com.meltevia.android.android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ErrorFragment extends ErrorFragmentBase
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes binder the current notifier so the registration below attaches to it; the previous
        // notifier is kept in scope and put back at the end of onCreate.
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        Bundle bundle_ = getArguments();
        if (bundle_ != null) {
            // A missing key leaves errorMessage null, which updateErrorView later replaces with
            // the translated "Error" text.
            if (bundle_.containsKey("errorMessage")) {
            	errorMessage = bundle_.getString("errorMessage");
            }
        }
        app = AppProvider.getApp(getActivity());
        // The fields are set before super.onCreate, so they already hold values while the base
        // class's onCreate runs.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is unset
        // then; the cast is unchecked.
        View view = rootView == null ? null : rootView.findViewById(id);
        return (T) view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the error layout when the superclass supplies no view.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_error, container, false);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        retryButton = null;
        messageView = null;
        imageView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged only now that rootView is set, so its lookups search the new view
        // tree.
        binder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static ErrorFragmentBuilder builder() {
        return new ErrorFragmentBuilder();
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        retryButton = (Button) finder.internalFindViewById(R.id.retry_button);
        messageView = (TextView) finder.internalFindViewById(R.id.error_message);
        imageView = (ImageView) finder.internalFindViewById(R.id.error_image);
        if (retryButton != null) {
            retryButton.setOnClickListener(new android.view.View.OnClickListener() {
                public final void onClick(View v) {
                    // The activity is checked on each click, not at binding time; if the current
                    // activity is not a RetryListener, the click does nothing.
                    if (getActivity() instanceof RetryListener)
                        ((RetryListener) getActivity()).onRetry();
                }
            });
        }
        // Called after the lookups because updateErrorView writes into these three views.
        updateErrorView();
    }

    public static final class ErrorFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ErrorFragmentBuilder, ErrorFragmentBase> {

        public final ErrorFragmentBase build() {
            ErrorFragment fragment_ = new ErrorFragment();
            fragment_.setArguments(args);
            return fragment_;
        }

        public final ErrorFragmentBuilder withErrorMessage(String errorMessage) {
            // Uses the key that onCreate checks; renaming one side without the other loses the
            // message.
            args.putString("errorMessage", errorMessage);
            return this;
        }

        public ErrorFragmentBuilder() {
        }
    }

}
