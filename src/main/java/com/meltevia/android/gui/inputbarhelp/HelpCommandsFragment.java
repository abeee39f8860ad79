/*
 * Concrete commands fragment. onCreate sets app and builds the adapter before the base onCreate,
 * so the adapter exists before any view does. onCreateView inflates the commands layout, and
 * onViewCreated fires the notifier. onViewChanged then finds the ListView and attaches the
 * adapter, which also posts a scroll restore. onDestroyView drops only the view references, so the
 * adapter and its list survive when the view is recreated.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

public final class HelpCommandsFragment extends BaseHelpCommandsFragment
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier binder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public HelpCommandsFragment() {
    }

    public final void onCreate(Bundle savedInstanceState) {
        // route view change notifications to this fragment while it is created
        org.androidannotations.api.view.OnViewChangedNotifier previousBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.app = AppProvider.getApp(this.getActivity());
        // createAdapter reads app, so it must follow the assignment above.
        super.createAdapter();
        super.onCreate(savedInstanceState);

        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    public final <T extends View> T internalFindViewById(int id) {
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
        // With list null, refreshCommands skips the scroll restore and ScrollRestoreRunnable skips
        // setSelection.
        list = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyViewChanged(this);
    }

    public static HelpCommandsFragmentBuilder builder() {
        return new HelpCommandsFragmentBuilder();
    }

    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.list = finder.internalFindViewById(R.id.list);
        // attachAdapter needs list, so the lookup comes first.
        this.attachAdapter();
    }

    public static final class HelpCommandsFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<HelpCommandsFragmentBuilder, BaseHelpCommandsFragment> {
        public HelpCommandsFragmentBuilder() {
        }

        public final BaseHelpCommandsFragment build() {
            HelpCommandsFragment fragment_ = new HelpCommandsFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
