package com.meltevia.android.gui.inputbarhelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

/**
 * Same binding scheme as HelpCategoriesFragment, with a single list view.
 */
public final class HelpCommandsFragment extends BaseHelpCommandsFragment
        implements org.a.a.b.a_2, org.a.a.b.b_2 {
    private View rootView;
    private final org.a.a.b.c binder = new org.a.a.b.c();

    public HelpCommandsFragment() {
    }

    public final void onCreate(Bundle savedInstanceState) {
        // route view change notifications to this fragment while it is created
        org.a.a.b.c previousBinder = org.a.a.b.c.a(binder);
        org.a.a.b.c.a((org.a.a.b.b_2) this);
        super.app = AppProvider.getInstance(this.getActivity());
        // The adapter is created before super.onCreate and before any view exists, so
        // attachAdapter later has an adapter to set.
        super.createAdapter();
        super.onCreate(savedInstanceState);

        org.a.a.b.c.a(previousBinder);
    }

    public final <T extends View> T a(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_input_bar_help_commands, container, false);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Clearing list makes refreshCommands skip scroll restore while there is no view.
        list = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.a((org.a.a.b.a_2) this);
    }

    public static HelpCommandsFragmentBuilder builder() {
        return new HelpCommandsFragmentBuilder();
    }

    /**
     * Called by the binder after onViewCreated; attaching here also posts the scroll restore.
     */
    public final void a(org.a.a.b.a_2 finder) {
        this.list = (ListView) finder.a(R.id.list);
        this.attachAdapter();
    }

    public static final class HelpCommandsFragmentBuilder extends org.a.a.a.c<HelpCommandsFragmentBuilder, BaseHelpCommandsFragment> {
        public HelpCommandsFragmentBuilder() {
        }

        public final BaseHelpCommandsFragment a() {
            HelpCommandsFragment fragment_ = new HelpCommandsFragment();
            fragment_.setArguments(a);
            return fragment_;
        }
    }
}
