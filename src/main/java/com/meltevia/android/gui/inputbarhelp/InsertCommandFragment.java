package com.meltevia.android.gui.inputbarhelp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meltevia.android.android.fragment.webview.WebViewContainer;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

/**
 * Same binding scheme as the other help fragments, holding a web view and an insert button.
 */
public final class InsertCommandFragment extends BaseInsertCommandFragment
        implements org.a.a.b.a_2, org.a.a.b.b_2 {
    private View rootView;
    private final org.a.a.b.c binder = new org.a.a.b.c();

    public InsertCommandFragment() {
    }

    public final void onCreate(Bundle savedInstanceState) {
        // route view change notifications to this fragment while it is created
        org.a.a.b.c previousBinder = org.a.a.b.c.a(binder);
        org.a.a.b.c.a((org.a.a.b.b_2) this);
        Bundle args = this.getArguments();
        // Arguments are read before super.onCreate so commandUrl is set before any page load.
        if (args != null && args.containsKey("mockCommandUrl")) {
            super.commandUrl = args.getString("mockCommandUrl");
        }

        super.app = AppProvider.getInstance(this.getActivity());
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(previousBinder);
    }

    public final <T extends View> T a(int id) {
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
        // View references are dropped with the view; onPageFinished checks insert_command for null
        // because a load can finish afterwards.
        webview_fragment = null;
        insert_command = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.a((org.a.a.b.a_2) this);
    }

    public static InsertCommandFragmentBuilder newInstance() {
        return new InsertCommandFragmentBuilder();
    }

    public final void a(org.a.a.b.a_2 finder) {
        this.webview_fragment = (WebViewContainer) finder.a(R.id.webview_fragment);
        this.insert_command = (Button) finder.a(R.id.insert_command);
        if (insert_command != null) {
            insert_command.setOnClickListener(new InsertCommandClickListener(this));
        }
        // The listener is set before loading so a fast page finish still reveals the button.
        this.webview_fragment.setListener(this);
        this.loadCommandPage();
        this.setInsertButtonText();
    }

    public static final class InsertCommandFragmentBuilder extends org.a.a.a.c<InsertCommandFragmentBuilder, BaseInsertCommandFragment> {
        public InsertCommandFragmentBuilder() {
        }

        public final BaseInsertCommandFragment a() {
            InsertCommandFragment fragment_ = new InsertCommandFragment();
            fragment_.setArguments(a);
            return fragment_;
        }
    }
}
