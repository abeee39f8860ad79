/*
 * Point-style panel fragment that inflates properties_sub_panel_point and reuses
 * BaseStyleFragment's line-named icon fields for point shapes. onCreate installs its own
 * OnViewChangedNotifier while it registers, reads the quick-style flag, the padding and the shared
 * styling bar, then restores the previous notifier. onViewCreated fires the notifier.
 * onViewChanged then binds views through the cached root view, sets the click listeners and runs
 * the base class's caption, selection, slider and layout steps. The builder creates instances with
 * an optional quick-style argument.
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

public final class PointStyleFragment extends BaseStyleFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier busHelper = new OnViewChangedNotifier();
    private View rootView;

    public static PointStyleFragmentBuilder builder() {
        return new PointStyleFragmentBuilder();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Installed before registering so this fragment attaches to busHelper; the previous
        // notifier is restored after super.onCreate.
        final OnViewChangedNotifier previousBus = OnViewChangedNotifier.replaceNotifier(busHelper);
        final Resources resources = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        paddingLeft = resources.getDimension(R.dimen.properties_sub_header_paddingLeft);
        final Bundle arguments = getArguments();
        if (arguments != null) {
            // An absent key means false; a missing Bundle leaves the field at its default of
            // false.
            fromQuickStyle = arguments.containsKey("isFromQuickStyle")
                    ? arguments.getBoolean("isFromQuickStyle")
                    : false;
        }
        app = AppProvider.getApp(getActivity());
        // Same shared instance the line panel uses, so both panels read and change one styling
        // bar.
        stylingBar = StylingBarHolder.getInstance(getActivity());
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousBus);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        final View view = rootView;
        // Null before onCreateView or after onDestroyView clears rootView.
        return view == null ? null : view.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null)
        rootView = inflater.inflate(R.layout.properties_sub_panel_point, container, false);

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        captionView = null;
        backButton = null;
        solidLineView = null;
        dashedLongView = null;
        dashedShortView = null;
        dottedView = null;
        dashDotView = null;
        // Clearing these lets the old view tree be collected; the base-class helpers need
        // onViewChanged to bind them again first.
        sizeSlider = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        busHelper.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        captionView = finder.internalFindViewById(R.id.sub_menu_caption);
        backButton = finder.internalFindViewById(R.id.back_button);
        // The field names come from the line panel but hold point icons; their 0–4 indices in
        // updateSelection match pointStyleResource: 0 point, 1 diagonal cross, 2 empty, 3 cross, 4
        // diamond.
        solidLineView = finder.internalFindViewById(R.id.stylingbar_point);
        dashedLongView = finder.internalFindViewById(R.id.stylingbar_point_cross_diag);
        dashedShortView = finder.internalFindViewById(R.id.stylingbar_point_empty);
        dottedView = finder.internalFindViewById(R.id.stylingbar_point_cross);
        dashDotView = finder.internalFindViewById(R.id.stylingbar_point_diamond);
        sizeSlider = finder.internalFindViewById(R.id.size);
        // Views missing from the layout get no listener.
        if (solidLineView != null) {
            solidLineView.setOnClickListener(new PointClickListener(this));
        }
        if (dashedShortView != null) {
            dashedShortView.setOnClickListener(new PointEmptyClickListener(this));
        }
        if (dashedLongView != null) {
            dashedLongView.setOnClickListener(new PointCrossDiagClickListener(this));
        }
        if (dottedView != null) {
            dottedView.setOnClickListener(new PointCrossClickListener(this));
        }
        if (dashDotView != null) {
            dashDotView.setOnClickListener(new PointDiamondClickListener(this));
        }
        if (backButton != null) {
            backButton.setOnClickListener(new PointBackClickListener(this));
        }
        // Runs after every view is bound; setupSizeSlider and adjustLayout change nothing unless
        // fromQuickStyle is true.
        updateCaption();
        updateSelection();
        setupSizeSlider();
        adjustLayout();
    }

    public static final class PointStyleFragmentBuilder extends FragmentBuilder<PointStyleFragmentBuilder, BaseStyleFragment> {
        public final BaseStyleFragment build() {
            BaseStyleFragment baseStyleFragment = new PointStyleFragment();
            baseStyleFragment.setArguments(args);
            return baseStyleFragment;
        }

        /**
         * Sets the argument that onCreate copies into fromQuickStyle.
         */
        public final PointStyleFragmentBuilder withQuickStyle() {
            args.putBoolean("isFromQuickStyle", true);
            return this;
        }
    }
}
