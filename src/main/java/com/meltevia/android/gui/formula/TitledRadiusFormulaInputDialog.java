/*
 * Radius formula dialog that reads an optional title from its arguments and binds the
 * dialog_formula_input layout through the annotations notifier. onCreate installs and registers
 * its own notifier, and onViewCreated fires it. onViewChanged then looks up the views, wires
 * cancel and done listeners and calls the radius setupInput. onDestroyView clears each view
 * reference, and newBuilder creates instances carrying the builder's arguments.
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

public final class TitledRadiusFormulaInputDialog extends RadiusFormulaInputDialog implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewLifecycle = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void onCreate(Bundle saved) {
        // Registration happens while this dialog's notifier is the current one, and the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier lifecycle = OnViewChangedNotifier.replaceNotifier(this.viewLifecycle);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        Bundle args = this.getArguments();
        // The title passed through withTitle is stored in this field, but the inherited setupInput
        // always shows the localized Radius key, so the argument does not change the visible
        // title.
        if ((args != null) && (args.containsKey("title"))){
            this.title = args.getString("title");
        }

        // The app is assigned before super.onCreate, so it is already set when the base class
        // runs.
        this.app = AppProvider.getApp(this.getActivity());
        this.loadSettings();
        super.onCreate(saved);
        OnViewChangedNotifier.replaceNotifier(lifecycle);
    }

    @Override
    public final <T extends View> T internalFindViewById(final int id){
        // Returns null before onCreateView and after onDestroyView.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ){
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(this.rootView == null) {
            // Inflation happens only when the base class returns no view.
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

    public static TitledRadiusFormulaInputDialog.TitledRadiusFormulaInputDialogBuilder newBuilder(){
        return new TitledRadiusFormulaInputDialog.TitledRadiusFormulaInputDialogBuilder();
    }

    @Override
    public final void onViewChanged(HasViews hasViews){
        // A lookup that finds nothing gives null; the buttons are guarded, while the title, hint
        // and input_editor views must exist for setupInput.
        doneButton = hasViews.internalFindViewById(R.id.done_action);
        cancelButton = hasViews.internalFindViewById(R.id.cancel_action);
        titleView = hasViews.internalFindViewById(R.id.title);
        messageView = hasViews.internalFindViewById(R.id.dialog_text);
        formulaInput = hasViews.internalFindViewById(R.id.input_editor);
        hintView = hasViews.internalFindViewById(R.id.hint);

        if(this.cancelButton != null){
            this.cancelButton.setOnClickListener(new TitledRadiusFormulaCancelListener(this));
        }
        if(this.doneButton != null){
            this.doneButton.setOnClickListener(new TitledRadiusFormulaDoneListener(this));
        }
        setButtonLabels();
        setupInput();
    }

    public final static class TitledRadiusFormulaInputDialogBuilder
            extends FragmentBuilder<TitledRadiusFormulaInputDialogBuilder, RadiusFormulaInputDialog>
    {
        public final RadiusFormulaInputDialog build(){
            TitledRadiusFormulaInputDialog result = new TitledRadiusFormulaInputDialog();
            result.setArguments(this.args);
            return result;
        }
        /**
         * Stores the title under the same key that onCreate reads.
         */
        public final TitledRadiusFormulaInputDialog.TitledRadiusFormulaInputDialogBuilder withTitle(String title){
            this.args.putString("title", title);
            return this;
        }
    }
}
