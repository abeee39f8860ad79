/*
 * Equation sub panel that wires the inherited single-selection panel to its views through
 * AndroidAnnotations view notification. onCreate registers this fragment with its own
 * OnViewChangedNotifier and fills app and state ahead of the base onCreate. onCreateView keeps the
 * root inflated by SubPanelBaseFragment. onViewCreated fires the notifier, so onViewChanged finds
 * the header, caption, scroll view, list and back button. It then binds scrolling, fills the list
 * and sets the heading; onDestroyView clears those view fields again.
 */
package com.meltevia.android.gui.properties.panels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EquationPanelFragment
        extends EquationSelectionFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registration goes to whichever notifier is current, so the swap binds this fragment to
        // viewBinder; the earlier notifier is restored right after for later registrations.
        OnViewChangedNotifier previousViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        {
            OnViewChangedNotifier.registerOnViewChangedListener(this);
            app = AppProvider.getApp(this.getActivity());
            state = StylingBarHolder.getInstance(getActivity());
            super.onCreate(savedInstanceState);
        }
        OnViewChangedNotifier.replaceNotifier(previousViewBinder);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored so internalFindViewById has a tree to search.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // References into the destroyed view are cleared; onViewChanged rebinds them when a new
        // view is created.
        rootView = null;
        captionBar = null;
        captionText = null;
        scrollView = null;
        selectionList = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView is set, so the lookups in onViewChanged find the new views.
        viewBinder.notifyViewChanged(this);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder
            extends FragmentBuilder<EquationPanelFragment.Builder, EquationSelectionFragment> {

        public EquationSelectionFragment build() {
            final EquationPanelFragment fragment = new EquationPanelFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        this.captionBar = finder.internalFindViewById(R.id.header);
        this.captionText = finder.internalFindViewById(R.id.sub_menu_caption);
        this.scrollView = finder.internalFindViewById(R.id.scrollview_caption_style);
        this.selectionList = finder.internalFindViewById(R.id.single_selection_list);
        final View button = finder.internalFindViewById(R.id.back_button);
        // A layout lacking a back button gets no click handler.
        if (button != null) {
            final EquationPanelBackListener onClickListener = new EquationPanelBackListener(this);
            button.setOnClickListener(onClickListener);
        }

        // These calls follow the lookups because each needs them: scrolling uses scrollView and
        // captionBar, the list fill uses selectionList, and the label uses captionText.
        this.bindScrollListener();
        this.populateSelectionList();
        this.setEquationLabel();
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        View view;
        // Lookups before onCreateView or after onDestroyView return null; the unchecked cast
        // assumes the caller asks for the right view type.
        if (this.rootView == null) {
            view = null;
        } else {
            view = this.rootView.findViewById(id);
        }
        return (T) view;
    }
}
