/*
 * Concrete visibility dialog wired through the AndroidAnnotations view API. onCreate sets app and
 * settings, and onCreateView inflates the default dialog layout when the superclass supplies no
 * view. onViewCreated then notifies viewBinder, which calls onViewChanged. That method looks up
 * the four views by id, attaches the close and confirm listeners, sets the button labels and binds
 * the content. onDestroyView drops every view reference. Instances come from builder().build(),
 * which passes the builder's arguments.
 */
package com.meltevia.android.gui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

public final class ChangeVisibilityFragment extends ChangeVisibilityDialog implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Swaps the static notifier to this fragment's binder so the registration below lands on
        // viewBinder. The previous notifier is restored at the end of onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier preBindState = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        // app must be set before loadSettings reads its settings.
        this.app = AppProvider.getApp(getActivity());
        this.loadSettings();
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(preBindState);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        if (this.rootView == null) {
            return null;
        }
        return this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The superclass can return no view; in that case the default dialog layout is inflated
        // without attaching it to the container.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.dialog_default, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment holds no references to the destroyed views.
        this.rootView = null;
        this.doneButton = null;
        this.cancelButton = null;
        this.titleView = null;
        this.messageView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the root view exists, so the lookups in onViewChanged find the views.
        this.viewBinder.notifyViewChanged(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        this.doneButton = finder.internalFindViewById(R.id.done_action);
        this.cancelButton = finder.internalFindViewById(R.id.cancel_action);
        this.titleView = finder.internalFindViewById(R.id.title);
        this.messageView = finder.internalFindViewById(R.id.dialog_text);
        // The listeners are null-checked, but setButtonLabels and bindContent are not, so the
        // layout must contain all four ids.
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(new CloseListener(this));
        }
        if (this.doneButton != null) {
            this.doneButton.setOnClickListener(new ConfirmListener(this));
        }
        this.setButtonLabels();
        this.bindContent();
    }

    public static final class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, ChangeVisibilityDialog> {
        public final ChangeVisibilityDialog build() {
            ChangeVisibilityFragment fragment = new ChangeVisibilityFragment();
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
