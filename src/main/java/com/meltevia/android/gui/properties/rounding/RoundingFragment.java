/*
 * Shows a rounding submenu: it inflates properties_sub_panel_rounding, binds the caption,
 * selection list and back button through an OnViewChangedNotifier, then has the base class fill
 * the list and caption. onCreate sets app before anything reads it. onViewCreated fires
 * onViewChanged once the root view exists, and onDestroyView drops the view references.
 */
package com.meltevia.android.gui.properties.rounding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resource.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RoundingFragment extends RoundingPanelBase implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    private View rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        // Registers this fragment on viewHelper while it is the current notifier, then restores
        // the previous one.
        final OnViewChangedNotifier original = OnViewChangedNotifier.replaceNotifier(viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        app = AppProvider.getApp(getActivity());
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(original);
    }

    @Override
    public final <T extends View> T internalFindViewById(int viewId) {
        // Null outside the span between onCreateView and onDestroyView.
        View root = rootView;
        if (root == null) {
            return null;
        }
        return root.findViewById(viewId);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Falls back to inflating the layout when the superclass supplies no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.properties_sub_panel_rounding, container, false);
        }
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // These stay null until the next onViewChanged binds them again.
        caption = null;
        selectionList = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewHelper.notifyViewChanged(this);
    }

    public static Factory newInstance() {
        return new Factory();
    }

    @Override
    public final void onViewChanged(HasViews source) {
        caption = source.internalFindViewById(R.id.sub_menu_caption);
        selectionList = source.internalFindViewById(R.id.single_selection_list);
        // The back button delegates to the activity's back handling.
        final View backView = source.internalFindViewById(R.id.back_button);
        if (backView != null) {
            backView.setOnClickListener(new BackClickListener(this));
        }
        // Must follow the lookups above, because initList uses selectionList and initCaption uses
        // caption.
        initList();
        initCaption();
    }

    public static final class Factory extends FragmentBuilder<Factory, RoundingPanelBase> {

        @Override
        public final RoundingPanelBase build() {
            RoundingFragment fragment = new RoundingFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
