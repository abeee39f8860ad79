/*
 * Builds the properties panel from the properties_panel_euclidian layout, finds its rows and
 * buttons through an OnViewChangedNotifier, attaches click handlers and fills in the initial
 * state. onCreate sets app, creates the presenter and loads the rounding labels. Once the view
 * exists, onViewCreated fires onViewChanged, which binds the views, resolves mainFragment and
 * listener, syncs the buttons from the model and refreshes the previews. onDestroyView clears
 * every view reference, and Factory creates instances that carry the builder's arguments.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resource.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.obnenex.common.euclidian.EuclidianView;

public final class EuclidianPropertiesFragment extends EuclidianPropertiesBase implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private View rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        // Swapping in this fragment's notifier makes the registration below attach to viewHelper;
        // the previous notifier is restored at the end.
        final OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Must precede initPresenter, which passes app to the presenter constructor.
        app = AppProvider.getApp(getActivity());
        initPresenter();
        // Loaded here so that updateRoundingPreview in onViewChanged finds the array filled.
        loadRoundingLabels();
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
    }

    @Override
    public final <T extends View> T internalFindViewById(int viewId) {
        View root = rootView;
        // Returns null before onCreateView and after onDestroyView, so lookups succeed only while
        // the root view exists.
        if (root == null) {
            return null;
        }
        return root.findViewById(viewId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The support Fragment returns null by default, and then the layout is inflated here;
        // attachToRoot is false because the fragment manager adds the view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.properties_panel_euclidian, container, false);

        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;

        // Clearing these makes toggleAxes and selectGridView return early if a click arrives after
        // the view is gone.
        labelProperty = null;
        distanceProperty = null;
        roundingProperty = null;

        toggleAxesView = null;
        gridCartesianView = null;
        gridCartesianMinorView = null;
        gridPolarView = null;
        gridIsometricView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged with this fragment as source, now that rootView is set.
        viewHelper.notifyViewChanged(this);
    }

    public static Factory newFactory() {
        return new Factory();
    }

    @Override
    public final void onViewChanged(HasViews source) {
        labelProperty = source.internalFindViewById(R.id.label_advanced);
        distanceProperty = source.internalFindViewById(R.id.distance_advanced);
        roundingProperty = source.internalFindViewById(R.id.rounding);

        toggleAxesView = source.internalFindViewById(R.id.toggle_axes);
        gridCartesianView = source.internalFindViewById(R.id.grid_cartesian);
        gridCartesianMinorView = source.internalFindViewById(R.id.grid_cartesian_minor);
        gridPolarView = source.internalFindViewById(R.id.grid_polar);
        gridIsometricView = source.internalFindViewById(R.id.grid_isometric);

        // Handlers are attached only to views the layout contains.
        if (toggleAxesView != null) {
            toggleAxesView.setOnClickListener(new ToggleAxesClickListener(this));
        }
        if (gridCartesianView != null) {
            gridCartesianView.setOnClickListener(new GridCartesianClickListener(this));
        }
        if (gridCartesianMinorView != null) {
            gridCartesianMinorView.setOnClickListener(new GridCartesianMinorClickListener(this));
        }
        if (gridIsometricView != null) {
            gridIsometricView.setOnClickListener(new GridIsometricClickListener(this));
        }
        if (gridPolarView != null) {
            gridPolarView.setOnClickListener(new GridPolarClickListener(this));
        }
        if (labelProperty != null) {
            labelProperty.setOnClickListener(new LabelClickListener(this));
        }
        if (distanceProperty != null) {
            distanceProperty.setOnClickListener(new DistanceClickListener(this));
        }
        if (roundingProperty != null) {
            roundingProperty.setOnClickListener(new RoundingClickListener(this));
        }

        // Must come before initListener and initSettings, which both read
        // mainFragment.getSidebar().
        mainFragment = (MainFragment) getFragmentManager().findFragmentById(R.id.fragment_main);
        initListener();
        initSettings();

        // sync the axes and grid toggles with the current view state
        org.obnenex.common.h.a.b.a.b_2 model = presenter;
        org.obnenex.common.h.a.b.a.b_2.a_2 modelListener = model.c;
        boolean axesVisible = model.b.aW();
        int index = 0;
        // The axes button ends up selected only when both model.b.aW() and model.b.aX() return
        // true.
        modelListener.a(axesVisible && model.b.aX());
        // Passes model.b.aU() as the show flag and model.b.aw as the grid type code.
        model.c.a(model.b.aU(), model.b.aw);
        model.b.P();
        model.b.P();
        // Stops at the first index whose plugin entry equals EuclidianView.o(model.b.at), or at
        // the count a_2.a() returns.
        for (; index < org.obnenex.common.plugin.a_2.a().intValue()
                && EuclidianView.o(model.b.at) != org.obnenex.common.plugin.a_2.a(index).intValue(); index++) {
        }
        model.a.i(model.b.g());

        // These need settings and the bound views, so they run last.
        hideGridViews();
        updateLabelsPreview();
        updateTickDistancePreview();
        updateRoundingPreview();
    }

    public static final class Factory extends FragmentBuilder<Factory, EuclidianPropertiesBase> {

        @Override
        public final EuclidianPropertiesBase build() {
            // Returns the concrete fragment typed as the base class, with the builder's arguments
            // attached.
            EuclidianPropertiesFragment fragment = new EuclidianPropertiesFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
