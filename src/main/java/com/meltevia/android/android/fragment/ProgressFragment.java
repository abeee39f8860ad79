package com.meltevia.android.android.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.meltevia.android.resources.R;

import org.a.a.b.c;

/**
 * Loading screen that tints its progress bar with the accent colour.
 */
public final class ProgressFragment extends ProgressFragmentBase
    implements org.a.a.b.a_2, org.a.a.b.b_2
{

    private View rootView;
    private final c binder = new c();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        c scope = c.a(binder);
        c.a((org.a.a.b.b_2) this);
        // Set before the view exists, since applyProgressTint reads it once the views are bound.
        tintColor = ContextCompat.getColor(getActivity(), R.color.accent);
        super.onCreate(savedInstanceState);
        c.a(scope);
    }

    @Override
    public final <T extends View> T a(int id) {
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
        progressBar = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.a((org.a.a.b.a_2) this);
    }

    public static ProgressFragmentBuilder builder() {
        return new ProgressFragmentBuilder();
    }

    @Override
    public final void a(org.a.a.b.a_2 finder) {
        progressBar = (android.widget.ProgressBar) finder.a(R.id.progress_bar);
        // Needs progressBar set; it throws if the layout has no progress_bar id.
        applyProgressTint();
    }

    public static final class ProgressFragmentBuilder extends org.a.a.a.c<ProgressFragmentBuilder, ProgressFragmentBase> {

        public final ProgressFragmentBase a() {
            ProgressFragment fragment_ = new ProgressFragment();
            fragment_.setArguments(a);
            return fragment_;
        }

        public ProgressFragmentBuilder() {
        }
    }

}
