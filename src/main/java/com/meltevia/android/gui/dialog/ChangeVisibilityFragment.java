package com.meltevia.android.gui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.AppResources;

/**
 * Concrete dialog whose views are bound after the view exists. Create it through builder().
 */
public final class ChangeVisibilityFragment extends ChangeVisibilityDialog implements org.a.a.b.a_2, org.a.a.b.b_2 {
    private final org.a.a.b.c viewBinder = new org.a.a.b.c();
    private View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        org.a.a.b.c preBindState = org.a.a.b.c.a(this.viewBinder);
        org.a.a.b.c.a((org.a.a.b.b_2) this);
        // app, and then settings from it, are set before super.onCreate.
        this.app = AppProvider.getInstance((Context) getActivity());
        this.loadSettings();
        super.onCreate(savedInstanceState);
        org.a.a.b.c.a(preBindState);
    }

    @Override
    public final <T extends View> T a(int id) {
        // Returns null before onCreateView and after onDestroyView.
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Falls back to the default dialog layout when the superclass supplies no view.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(AppResources.ResourceLayout.dialog_default, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so none outlives the destroyed hierarchy.
        this.rootView = null;
        this.doneButton = null;
        this.cancelButton = null;
        this.titleView = null;
        this.messageView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must follow view creation, because lookups go through rootView.
        this.viewBinder.a((org.a.a.b.a_2) this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final void a(org.a.a.b.a_2 finder) {
        this.doneButton = (Button) finder.a(AppResources.ResourceId.done_action);
        this.cancelButton = (Button) finder.a(AppResources.ResourceId.cancel_action);
        this.titleView = (TextView) finder.a(AppResources.ResourceId.title);
        this.messageView = (TextView) finder.a(AppResources.ResourceId.dialog_text);
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(new CloseListener(this));
        }
        if (this.doneButton != null) {
            this.doneButton.setOnClickListener(new ConfirmListener(this));
        }
        this.setButtonLabels();
        this.bindContent();
    }

    public static final class Builder extends org.a.a.a.c<Builder, ChangeVisibilityDialog> {
        public final ChangeVisibilityDialog a() {
            ChangeVisibilityFragment fragment = new ChangeVisibilityFragment();
            // Arguments come from the builder's bundle.
            fragment.setArguments(this.a);
            return fragment;
        }
    }
}
