/*
 * Concrete axes label panel using AndroidAnnotations view binding. onCreate registers the fragment
 * on its private notifier. onCreateView inflates the panel layout unless the superclass supplies a
 * view. onViewCreated fires the notifier, so onViewChanged binds the views and runs the base class
 * setup steps. onDestroyView clears the bound view references so none outlive the view.
 */
package com.meltevia.android.gui.properties.euclidian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AxesLabelFragment extends AxesLabelBaseFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    /**
     * Builder returned by builder(); build creates the fragment and hands it the collected
     * argument bundle.
     */
    public static final class AxesLabelFragmentFactory extends FragmentBuilder<AxesLabelFragment.AxesLabelFragmentFactory, AxesLabelBaseFragment> {
        public final AxesLabelBaseFragment build() {
            AxesLabelFragment axesLabelFragment = new AxesLabelFragment();
            axesLabelFragment.setArguments(this.args);
            return axesLabelFragment;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier stays installed until super.onCreate returns, so this
        // registration and any made during super.onCreate go to it; then the previous notifier is
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = AppProvider.getApp(this.getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which is why the back button
        // lookup is null-checked.
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.properties_sub_panel_axes_label, container, false);
        }

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.mainView = null;
        this.showSwitch = null;
        this.titleText = null;
        this.labelSettings = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewBinder.notifyViewChanged(this);
    }

    public static AxesLabelFragment.AxesLabelFragmentFactory builder() {
        return new AxesLabelFragment.AxesLabelFragmentFactory();
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        this.mainView = finder.internalFindViewById(R.id.main_view);
        this.showSwitch = finder.internalFindViewById(R.id.show_label);
        this.titleText = finder.internalFindViewById(R.id.sub_menu_caption);
        this.labelSettings = finder.internalFindViewById(R.id.label_settings);
        View backButton = finder.internalFindViewById(R.id.back_button);
        if(backButton != null) {
            backButton.setOnClickListener(new AxesLabelBackClickListener(this));
        }

        // Must come before loadSettings, which reads the sidebar through fragmentMain; the cast
        // assumes the fragment_main container holds a MainFragment.
        this.fragmentMain = (MainFragment)this.getFragmentManager().findFragmentById(R.id.fragment_main);
        // Later calls depend on earlier results: initShowSwitch and initRows need settings, and
        // attachListeners needs the rows.
        this.loadSettings();
        this.initTitle();
        this.initShowSwitch();
        this.initRows();
        this.attachListeners();
    }
}
