/*
 * Concrete insert-command fragment. onCreate may take a preset page URL from the "mockCommandUrl"
 * argument, sets app, and runs the base onCreate under its own notifier. onCreateView inflates the
 * help layout, and onViewCreated fires the notifier. onViewChanged then finds the web view
 * container and the button, hooks the button to insertCommand, registers for page-finished events,
 * loads the page and sets the button caption. onDestroyView clears the view fields.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

public final class InsertCommandFragment extends BaseInsertCommandFragment
        implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier binder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public InsertCommandFragment() {
    }

    public final void onCreate(Bundle savedInstanceState) {
        // route view change notifications to this fragment while it is created
        org.androidannotations.api.view.OnViewChangedNotifier previousBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(binder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        Bundle args = this.getArguments();
        // Without this key, commandUrl stays null and loadCommandPage asks the state for the URL.
        if (args != null && args.containsKey("mockCommandUrl")) {
            super.commandUrl = args.getString("mockCommandUrl");
        }

        super.app = AppProvider.getApp(this.getActivity());
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    public final <T extends View> T internalFindViewById(int id) {
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_input_bar_help_help, container, false);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // With insert_command null, a page-finished callback that arrives after the view is gone
        // changes nothing.
        webview_fragment = null;
        insert_command = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyViewChanged(this);
    }

    public static InsertCommandFragmentBuilder newInstance() {
        return new InsertCommandFragmentBuilder();
    }

    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.webview_fragment = finder.internalFindViewById(R.id.webview_fragment);
        this.insert_command = finder.internalFindViewById(R.id.insert_command);
        // The button is optional here, but webview_fragment is used without a check, so the layout
        // must provide it.
        if (insert_command != null) {
            insert_command.setOnClickListener(new InsertCommandClickListener(this));
        }
        // The listener is registered before loading starts, so the finish of this page reveals the
        // button.
        this.webview_fragment.setListener(this);
        this.loadCommandPage();
        this.setInsertButtonText();
    }

    public static final class InsertCommandFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<InsertCommandFragmentBuilder, BaseInsertCommandFragment> {
        public InsertCommandFragmentBuilder() {
        }

        public final BaseInsertCommandFragment build() {
            InsertCommandFragment fragment_ = new InsertCommandFragment();
            // args is the builder's bundle, and it is where onCreate looks for mockCommandUrl.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
