/*
 * The advanced page of the style bar's properties panel, with its views bound through a view
 * notifier. onCreate registers the fragment on its own notifier and sets app and state before the
 * parent's onCreate runs. onCreateView keeps the root view. onViewCreated fires onViewChanged,
 * which binds the caption and the rows, finds the main fragment and then sets up callbacks,
 * caption and rows in that order. onDestroyView clears every bound view field.
 */
package com.meltevia.android.gui.properties.panels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * The style bar's "more" page: the selected objects' properties, first page of the settings
 * sidebar.
 */
public final class AdvancedSubPanelFragment extends ActionPanelFragment implements HasViews, OnViewChangedListener {
    /**
     * Private to this fragment. onViewCreated notifies it, which leads to onViewChanged.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private View rootView;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Registers on this fragment's own notifier, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app and state are assigned before super.onCreate so that the parent's creation can
        // already use them.
        app = AppProvider.getApp(getActivity());
        state = StylingBarHolder.getInstance(getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Null when there is no view yet or it was destroyed, so every row found through it can be
        // null.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Used only when the parent creates no view. The layout is not attached to the
            // container.
            rootView = inflater.inflate(R.layout.properties_panel_advanced, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Every row field is cleared along with the root, so none keeps a destroyed view alive.
        rootView = null;
        captionView = null;
        colorRow = null;
        pointStyleRow = null;
        lineStyleRow = null;
        captionRow = null;
        equationRow = null;
        graphicsRow = null;
        textStyleRow = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must follow super.onViewCreated, because it binds the views that onViewChanged then
        // uses.
        viewBinder.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        captionView = finder.internalFindViewById(R.id.sub_menu_caption);
        colorRow = finder.internalFindViewById(R.id.color_row);
        pointStyleRow = finder.internalFindViewById(R.id.point_style_row);
        lineStyleRow = finder.internalFindViewById(R.id.line_style_row);
        captionRow = finder.internalFindViewById(R.id.caption_row);
        equationRow = finder.internalFindViewById(R.id.equation_row);
        graphicsRow = finder.internalFindViewById(R.id.graphics_row);
        textStyleRow = finder.internalFindViewById(R.id.text_style_row);
        // The sidebar of the main fragment opens the pages, as for the graphics page.
        mainFragment = (MainFragment) getFragmentManager().findFragmentById(R.id.fragment_main);
        // Called in this order after all rows and mainFragment are set, since these methods use
        // those fields.
        initCallbacks();
        initCaption();
        initRows();
    }

    public static final class Builder extends FragmentBuilder<Builder, ActionPanelFragment> {
        @Override
        public final ActionPanelFragment build() {
            // Built with the builder's collected arguments; callers get it as an
            // ActionPanelFragment.
            AdvancedSubPanelFragment fragment = new AdvancedSubPanelFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
