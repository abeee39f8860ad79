/*
 * Concrete categories fragment that binds the base class's view fields and fills them. onCreate
 * sets app and swaps in its own notifier only around super.onCreate. onCreateView inflates the
 * categories layout unless the superclass already returned a view. onViewCreated then fires the
 * notifier, which calls onViewChanged to look up the views, set the header text, add category rows
 * and fill the recent list. onDestroyView nulls every view field. Instances come from the nested
 * builder, which attaches its argument bundle.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

/**
 * Fragment whose view fields are bound by the binder once the view exists; all fields are looked
 * up by id through internalFindViewById(int).
 */
public final class HelpCategoriesFragment extends BaseHelpCategoriesFragment
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier binder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public HelpCategoriesFragment() {
    }

    public final void onCreate(Bundle savedInstanceState) {
        // route view change notifications to this fragment while it is created
        org.androidannotations.api.view.OnViewChangedNotifier previousBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app must be set before onViewChanged runs, because the base methods it calls read app.
        super.app = AppProvider.getApp(this.getActivity());
        super.onCreate(savedInstanceState);

        // Restoring the previous notifier keeps the swap confined to this call.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    public final <T extends View> T internalFindViewById(int id) {
        // rootView is null before onCreateView and after onDestroyView, so lookups made then
        // return null.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_input_bar_help_categories, container, false);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        animatedContainer = null;
        lastUsedHeader = null;
        // With lastUsedContainer null, refreshLastUsedCommands returns early when it is called
        // while no view exists.
        lastUsedContainer = null;
        categoriesDivider = null;
        categoriesContainer = null;

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyViewChanged(this);
    }

    public static HelpCategoriesFragmentBuilder builder() {
        return new HelpCategoriesFragmentBuilder();
    }

    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // These lookups must come before the three calls below, because those calls use the
        // fields.
        this.animatedContainer = finder.internalFindViewById(R.id.animatedContainer);
        this.lastUsedHeader = finder.internalFindViewById(R.id.lastUsedHeader);
        this.lastUsedContainer = finder.internalFindViewById(R.id.lastUsedContainer);
        this.categoriesDivider = finder.internalFindViewById(R.id.categoriesDivider);
        this.categoriesContainer = finder.internalFindViewById(R.id.categoriesContainer);
        this.setLastUsedHeaderText();
        // addCategories only appends rows, so each new view gets one fresh set in its freshly
        // inflated container.
        this.addCategories();
        this.refreshLastUsedCommands();
    }

    public static final class HelpCategoriesFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<HelpCategoriesFragmentBuilder, BaseHelpCategoriesFragment> {
        public HelpCategoriesFragmentBuilder() {
        }

        public final BaseHelpCategoriesFragment build() {
            HelpCategoriesFragment fragment_ = new HelpCategoriesFragment();
            // args is the builder's bundle, and it becomes the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
