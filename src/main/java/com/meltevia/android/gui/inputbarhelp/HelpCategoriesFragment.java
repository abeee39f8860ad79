package com.meltevia.android.gui.inputbarhelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

/**
 * Fragment whose view fields are bound by the binder once the view exists; all fields are looked
 * up by id through a(int).
 */
public final class HelpCategoriesFragment extends BaseHelpCategoriesFragment
        implements org.a.a.b.a_2, org.a.a.b.b_2 {
    private View rootView;
    private final org.a.a.b.c binder = new org.a.a.b.c();

    public HelpCategoriesFragment() {
    }

    public final void onCreate(Bundle savedInstanceState) {
        // route view change notifications to this fragment while it is created
        org.a.a.b.c previousBinder = org.a.a.b.c.a(binder);
        org.a.a.b.c.a((org.a.a.b.b_2) this);
        // app must be set before super.onCreate, because the base class reads it from its own
        // setup methods.
        super.app = AppProvider.getInstance(this.getActivity());
        super.onCreate(savedInstanceState);

        org.a.a.b.c.a(previousBinder);
    }

    /**
     * Returns null before onCreateView and after onDestroyView, so binding only finds views while
     * the root view exists.
     */
    public final <T extends View> T a(int id) {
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
        // View fields are dropped here so a retained fragment does not hold the old view tree;
        // refreshLastUsedCommands relies on lastUsedContainer being null afterwards.
        rootView = null;
        animatedContainer = null;
        lastUsedHeader = null;
        lastUsedContainer = null;
        categoriesDivider = null;
        categoriesContainer = null;

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.a((org.a.a.b.a_2) this);
    }

    public static HelpCategoriesFragmentBuilder builder() {
        return new HelpCategoriesFragmentBuilder();
    }

    /**
     * Order matters: the header text, categories and recent list all need the fields assigned just
     * above.
     */
    public final void a(org.a.a.b.a_2 finder) {
        this.animatedContainer = (ViewGroup) finder.a(R.id.animatedContainer);
        this.lastUsedHeader = (TextView) finder.a(R.id.lastUsedHeader);
        this.lastUsedContainer = (ViewGroup) finder.a(R.id.lastUsedContainer);
        this.categoriesDivider = finder.a(R.id.categoriesDivider);
        this.categoriesContainer = (ViewGroup) finder.a(R.id.categoriesContainer);
        this.setLastUsedHeaderText();
        this.addCategories();
        this.refreshLastUsedCommands();
    }

    public static final class HelpCategoriesFragmentBuilder extends org.a.a.a.c<HelpCategoriesFragmentBuilder, BaseHelpCategoriesFragment> {
        public HelpCategoriesFragmentBuilder() {
        }

        /**
         * The builder's argument bundle becomes the fragment's arguments.
         */
        public final BaseHelpCategoriesFragment a() {
            HelpCategoriesFragment fragment_ = new HelpCategoriesFragment();
            fragment_.setArguments(a);
            return fragment_;
        }
    }
}
