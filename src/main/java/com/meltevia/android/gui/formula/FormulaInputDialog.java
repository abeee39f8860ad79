/*
 * Concrete formula input dialog that inflates dialog_formula_input and binds its views through the
 * annotations view-notifier pattern. onCreate installs this dialog's own OnViewChangedNotifier
 * while registering itself, and onViewCreated fires it. onViewChanged then looks up the views,
 * attaches cancel and done listeners and runs the base setup. onDestroyView drops every view
 * reference, so the next view creation starts with fresh lookups.
 */
package com.meltevia.android.gui.formula;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.app.R;
import com.meltevia.android.main.AppProvider;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FormulaInputDialog extends BaseFormulaInputDialog implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewLifecycle = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void onCreate(Bundle saved) {
        // Swapping in this dialog's notifier before registering makes the registration land on it;
        // the previous notifier is restored at the end so other components keep theirs.
        OnViewChangedNotifier lifecycle = OnViewChangedNotifier.replaceNotifier(this.viewLifecycle);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // The app is fetched from the activity and settings are loaded before super.onCreate runs,
        // so both are in place when the base class runs.
        this.app = AppProvider.getApp(this.getActivity());
        this.loadSettings();
        super.onCreate(saved);
        OnViewChangedNotifier.replaceNotifier(lifecycle);
    }

    @Override
    public final <T extends View> T internalFindViewById(final int id){
        // Returns null before onCreateView has run and after onDestroyView, so lookups outside the
        // view's lifetime yield null.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ){
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the base class supplies no view.
        if(this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.dialog_formula_input, container, false);
        }
        return this.rootView;
    }

    @Override
    public final void onDestroyView(){
        super.onDestroyView();
        this.rootView = null;
        this.doneButton = null;
        this.cancelButton = null;
        this.titleView = null;
        this.messageView = null;
        this.formulaInput = null;
        this.hintView = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle){
        super.onViewCreated(view, bundle);
        this.viewLifecycle.notifyViewChanged(this);
    }

    public static FormulaInputDialog.FormulaInputDialogBuilder newBuilder(){
        return new FormulaInputDialog.FormulaInputDialogBuilder();
    }

    @Override
    public final void onViewChanged(HasViews hasViews){
        // A view missing from the layout comes back null; the buttons are checked below, but
        // setupInput uses titleView, hintView and formulaInput directly, so the layout must
        // contain them.
        doneButton = hasViews.internalFindViewById(R.id.done_action);
        cancelButton = hasViews.internalFindViewById(R.id.cancel_action);
        titleView = hasViews.internalFindViewById(R.id.title);
        messageView = hasViews.internalFindViewById(R.id.dialog_text);
        formulaInput = hasViews.internalFindViewById(R.id.input_editor);
        hintView = hasViews.internalFindViewById(R.id.hint);

        if(this.cancelButton != null){
            this.cancelButton.setOnClickListener(new FormulaInputCancelListener(this));
        }
        if(this.doneButton != null){
            this.doneButton.setOnClickListener(new FormulaInputDoneListener(this));
        }
        setButtonLabels();
        setupInput();
    }

    public final static class FormulaInputDialogBuilder extends FragmentBuilder<FormulaInputDialogBuilder, BaseFormulaInputDialog> {
        public final BaseFormulaInputDialog build(){
            FormulaInputDialog result = new FormulaInputDialog();
            result.setArguments(this.args);
            return result;
        }
    }
}
