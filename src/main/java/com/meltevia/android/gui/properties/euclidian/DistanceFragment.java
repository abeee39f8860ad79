/*
 * Concrete tick distance panel using AndroidAnnotations view binding. onCreate registers the
 * fragment on a private notifier. onCreateView inflates the distance layout when the superclass
 * returns no view. onViewCreated fires the notifier, so onViewChanged binds the views and runs the
 * base class setup. Bound view references are cleared in onDestroyView.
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

public final class DistanceFragment extends BaseDistanceFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    /**
     * Builder obtained from newInstance(); build attaches the collected arguments to a new
     * DistanceFragment.
     */
    public static final class DistanceFragmentFactory extends FragmentBuilder<DistanceFragment.DistanceFragmentFactory, BaseDistanceFragment> {
        public final BaseDistanceFragment build() {
            DistanceFragment fragment = new DistanceFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // onViewChanged is registered on viewBinder, which onViewCreated later fires; the
        // previously installed notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = AppProvider.getApp(this.getActivity());
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence. The distance layout is inflated only when
        // it is null, with attachToRoot false because the fragment manager adds the view itself.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.properties_sub_panel_distance, container, false);
        }

        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        this.caption = null;
        this.mainView = null;
        this.rowsList = null;
        this.autoDistanceRow = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewBinder.notifyViewChanged(this);
    }

    public static DistanceFragment.DistanceFragmentFactory newInstance() {
        return new DistanceFragment.DistanceFragmentFactory();
    }

    @Override
    public final void onViewChanged(HasViews finder) {
        this.caption = finder.internalFindViewById(R.id.sub_menu_caption);
        this.mainView = finder.internalFindViewById(R.id.main_view);
        this.rowsList = finder.internalFindViewById(R.id.rows_list);
        this.autoDistanceRow = finder.internalFindViewById(R.id.auto_distance);
        View backButton = finder.internalFindViewById(R.id.back_button);
        if(backButton != null) {
            backButton.setOnClickListener(new DistanceBackClickListener(this));
        }

        // fragmentMain must be set before loadSettings, which reads the sidebar through it.
        // initAutoRow and initRows then depend on the loaded settings, so these calls must stay in
        // this order.
        this.fragmentMain = (MainFragment)this.getFragmentManager().findFragmentById(R.id.fragment_main);
        this.loadSettings();
        this.initCaption();
        this.initAutoRow();
        this.initRows();
    }
}
