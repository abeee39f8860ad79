/*
 * Formula input dialog whose title text comes from the fragment arguments. The builder's withTitle
 * stores it under the key title, onCreate copies it into the title field, and setupInput later
 * localizes and shows it. Views are bound through the annotations notifier: onCreate installs and
 * registers this dialog's notifier, and onViewCreated fires it. onViewChanged then looks up the
 * views, attaches cancel and done listeners and runs the base setup, and onDestroyView clears
 * every view reference.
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

public final class TitledFormulaInputDialog extends BaseFormulaInputDialog implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier viewLifecycle = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public final void onCreate(Bundle saved) {
        // The notifier swap must surround the registration; the previous notifier is put back last
        // so other components keep theirs.
        OnViewChangedNotifier lifecycle = OnViewChangedNotifier.replaceNotifier(this.viewLifecycle);
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        Bundle args = this.getArguments();
        // Without a title argument the field keeps its current value, which is null on a new
        // instance, and setupInput then localizes that value.
        if ((args != null) && (args.containsKey("title"))){
            this.title = args.getString("title");
        }

        this.app = AppProvider.getApp(this.getActivity());
        this.loadSettings();
        super.onCreate(saved);
        OnViewChangedNotifier.replaceNotifier(lifecycle);
    }

    @Override
    public final <T extends View> T internalFindViewById(final int id){
        // Yields null outside the span between onCreateView and onDestroyView.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ){
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the base class returns no view.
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

    public static TitledFormulaInputDialog.TitledFormulaInputDialogBuilder newBuilder(){
        return new TitledFormulaInputDialog.TitledFormulaInputDialogBuilder();
    }

    @Override
    public final void onViewChanged(HasViews hasViews){
        // Each lookup may return null; only the buttons are null-checked, so the layout must
        // provide the title, hint and input_editor views that setupInput uses.
        doneButton = hasViews.internalFindViewById(R.id.done_action);
        cancelButton = hasViews.internalFindViewById(R.id.cancel_action);
        titleView = hasViews.internalFindViewById(R.id.title);
        messageView = hasViews.internalFindViewById(R.id.dialog_text);
        formulaInput = hasViews.internalFindViewById(R.id.input_editor);
        hintView = hasViews.internalFindViewById(R.id.hint);

        if(this.cancelButton != null){
            this.cancelButton.setOnClickListener(new TitledFormulaCancelListener(this));
        }
        if(this.doneButton != null){
            this.doneButton.setOnClickListener(new TitledFormulaDoneListener(this));
        }
        setButtonLabels();
        // setupInput runs last because it reads titleView, hintView and formulaInput assigned
        // above.
        setupInput();
    }

    public final static class TitledFormulaInputDialogBuilder extends FragmentBuilder<TitledFormulaInputDialogBuilder, BaseFormulaInputDialog> {
        public final BaseFormulaInputDialog build(){
            TitledFormulaInputDialog result = new TitledFormulaInputDialog();
            result.setArguments(this.args);
            return result;
        }
        public final TitledFormulaInputDialogBuilder withTitle(String title){
            this.args.putString("title", title);
            return this;
        }
    }
}
