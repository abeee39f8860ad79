/*
 * Concrete loading screen built on ProgressFragmentBase. onCreate loads the accent color into
 * tintColor. onCreateView inflates the loading layout when the superclass returns no view.
 * onViewCreated triggers onViewChanged, which finds the progress bar and applies the tint. The
 * builder creates the fragment and hands it whatever is in args.
 */
package com.meltevia.android.android.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.meltevia.android.resources.R;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProgressFragment extends ProgressFragmentBase
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes binder current so this fragment registers on it; the previous notifier is restored
        // after super.onCreate.
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(binder);
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Set while the view does not exist yet, so applyProgressTint already has it once the bar
        // is found.
        tintColor = ContextCompat.getColor(getActivity(), R.color.accent);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null outside the span from onCreateView to onDestroyView.
        View view = rootView == null ? null : rootView.findViewById(id);
        return (T) view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the loading layout when the superclass supplies no view.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_loading, container, false);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clears the bar along with rootView so that no destroyed view is kept.
        progressBar = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged now that rootView can be searched.
        binder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static ProgressFragmentBuilder builder() {
        return new ProgressFragmentBuilder();
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        progressBar = (android.widget.ProgressBar) finder.internalFindViewById(R.id.progress_bar);
        // Runs only after the lookup, because the tint is applied to progressBar.
        applyProgressTint();
    }

    public static final class ProgressFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<ProgressFragmentBuilder, ProgressFragmentBase> {

        public final ProgressFragmentBase build() {
            ProgressFragment fragment_ = new ProgressFragment();
            // args may hold nothing, because this builder defines no with-methods.
            fragment_.setArguments(args);
            return fragment_;
        }

        public ProgressFragmentBuilder() {
        }
    }

}
