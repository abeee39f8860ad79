/*
 * Colour sub panel. onCreate loads the header indent, the isFromQuickStyle flag, app, the default
 * swatch adapter and state before the base onCreate runs. onCreateView keeps the root, inflating
 * the colour layout when the base returns none. onViewCreated fires this fragment's
 * OnViewChangedNotifier, whose onViewChanged callback finds the grid, preview, caption and back
 * button in that root and then runs the inherited setup steps. onDestroyView clears those view
 * references, and the Builder's setFromQuickStyle sets the argument that onCreate reads.
 */
package com.meltevia.android.gui.properties.panels;

import android.content.res.Resources;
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

public final class ColorSubPanelFragment
        extends PanelFragmentBase
        implements HasViews, OnViewChangedListener {

    private View root;

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is current, so this swap ties
        // the registration to viewBinder; restoring before afterwards returns later registrations
        // to the earlier notifier.
        final OnViewChangedNotifier before = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        {
            final Resources resources = this.getActivity().getResources();
            OnViewChangedNotifier.registerOnViewChangedListener(this);

            // The dimension is read in pixels and kept as a float.
            this.headerPaddingLeft = resources.getDimension(R.dimen.properties_sub_header_paddingLeft);

            final Bundle args = this.getArguments();
            // A missing flag reads as false; with no arguments at all the field keeps its current
            // value.
            if (args != null) {
                if (args.containsKey("isFromQuickStyle")) {
                    this.isFromQuickStyle = args.getBoolean("isFromQuickStyle");

                } else {
                    this.isFromQuickStyle = false;
                }
            }

            this.app = AppProvider.getApp(this.getActivity());
            this.colorAdapter = DefaultColorSwatchAdapter.create(this.getActivity());
            this.state = StylingBarHolder.getInstance(this.getActivity());

            // Every field above is filled first, so it is already in place when the base onCreate
            // runs.
            super.onCreate(savedInstanceState);

        }
        OnViewChangedNotifier.replaceNotifier(before);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        this.root = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the colour layout when the base supplies no view; attachToRoot is false
        // because the fragment manager adds the returned view itself.
        if (this.root == null) {
            this.root = inflater.inflate(R.layout.properties_sub_panel_color, container, false);
        }
        return this.root;
    }

    @Override
    public final void onDestroyView() {
        // Drops references to the destroyed views; onViewChanged binds fresh ones for the next
        // view.
        super.onDestroyView();
        this.root = null;
        this.gridView = null;
        this.colorPreview = null;
        this.captionBar = null;
        this.captionText = null;
        this.backButton = null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come after onCreateView stored root, since every lookup in onViewChanged searches
        // it.
        this.viewBinder.notifyViewChanged(this);
    }

    @Override
    public final <T extends View> T internalFindViewById(final int id) {
        View view;
        // With no root (before onCreateView or after onDestroyView) every lookup yields null; the
        // unchecked cast relies on the caller expecting the right view type.
        if (this.root == null) {
            view = null;
        } else {
            view = this.root.findViewById(id);
        }
        return (T) view;
    }

    @Override
    public final void onViewChanged(final HasViews finder) {
        // The finder is this fragment, so the lookups search the current root.
        this.gridView = finder.internalFindViewById(R.id.gridview);
        this.colorPreview = finder.internalFindViewById(R.id.color_preview);
        this.captionBar = finder.internalFindViewById(R.id.bar_caption);
        this.captionText = finder.internalFindViewById(R.id.sub_menu_caption);
        this.backButton = finder.internalFindViewById(R.id.back_button);

        // A layout without a back button gets no handler; the listener calls onBackPressed on the
        // activity.
        if (this.backButton != null) {
            final ColorPanelBackListener onClickListener = new ColorPanelBackListener(this);
            this.backButton.setOnClickListener(onClickListener);
        }

        // The inherited setup steps run only after all the lookups above, so they can work on the
        // views just found.
        this.setColorLabel();
        this.adjustTitleLayout();
        this.setupGrid();
        this.updateColorPreview();
        this.bindScrollListener();
    }

    public static final class Builder
            extends FragmentBuilder<ColorSubPanelFragment.Builder, PanelFragmentBase> {

        public Builder() {
        }

        /**
         * Hands the builder's arguments to the new fragment, where onCreate reads isFromQuickStyle
         * from them.
         */
        public final PanelFragmentBase build() {
            final ColorSubPanelFragment fragment = new ColorSubPanelFragment();
            fragment.setArguments(this.args);
            return fragment;
        }

        public final ColorSubPanelFragment.Builder setFromQuickStyle() {
            // Without this call the key is absent and onCreate sets isFromQuickStyle to false.
            this.args.putBoolean("isFromQuickStyle", true);
            return this;
        }
    }
}
