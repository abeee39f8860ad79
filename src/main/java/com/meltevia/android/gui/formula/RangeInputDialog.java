/*
 * Dialog fragment with three MaterialInputs pre-filled with a minimum, a maximum and a step (by
 * default -5.0, 5.0 and 0.05) under localized labels. All three inputs share one EnterKeyListener.
 * It can be set before or after the inputs exist, because setupInputs applies the stored listener
 * again once the views are bound. The primary input's inputView is prepared in setupInputs and
 * disposed in dismiss.
 */
package com.meltevia.android.gui.formula;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ScrollView;

import com.meltevia.android.gui.dialog.BaseDialogFragment;
import com.meltevia.android.gui.input.MaterialInput;
import com.meltevia.android.uilibrary.input.EnterKeyListener;

public class RangeInputDialog extends BaseDialogFragment {
    protected String minValue = "-5.0";
    protected String maxValue = "5.0";
    protected String stepValue = "0.05";
    protected String minLabel = "min";
    protected String maxLabel = "max";
    protected String stepLabel = "Step";
    protected String title;
    protected MaterialInput primaryInput;
    protected MaterialInput secondaryInput;
    protected MaterialInput tertiaryInput;
    ScrollView scrollView;
    private EnterKeyListener enterKeyListener;

    /**
     * Inputs that are still null here are skipped by applyListener and get the listener later from
     * setupInputs.
     */
    public final void setEnterKeyListener(EnterKeyListener listener){
        this.enterKeyListener = listener;
        applyListenerToAll(enterKeyListener);
    }

    private static void applyListener(EnterKeyListener listener, MaterialInput input){
        if(input != null){
            input.setEnterKeyListener(listener);
        }
    }

    private void applyListenerToAll(EnterKeyListener listener){
        applyListener(listener, primaryInput);
        applyListener(listener, secondaryInput);
        applyListener(listener, tertiaryInput);
    }

    public final MaterialInput getPrimaryInput(){
        return this.primaryInput;
    }

    public final MaterialInput getSecondaryInput(){
        return this.secondaryInput;
    }

    public final MaterialInput getTertiaryInput(){
        return this.tertiaryInput;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The dialog built by the base class is kept as is and only gains a DialogShowListener
        // bound to this fragment.
        dialog.setOnShowListener(new DialogShowListener(this));

        return dialog;
    }

    protected final void setupInputs(){
        this.primaryInput.inputView.prepare();

        this.titleView.setText(this.app.localize(this.title));
        // Validation is switched off on all three inputs before their text is filled in.
        this.primaryInput.validateInput = false;
        this.secondaryInput.validateInput = false;
        this.tertiaryInput.validateInput = false;
        this.primaryInput.setLabelText(this.app.localize(this.minLabel));
        this.secondaryInput.setLabelText(this.app.localize(this.maxLabel));
        this.tertiaryInput.setLabelText(this.app.localize(this.stepLabel));
        this.primaryInput.setText(this.minValue);
        this.secondaryInput.setText(this.maxValue);
        this.tertiaryInput.setText(this.stepValue);
        applyListenerToAll(this.enterKeyListener);
    }

    public final void clearEnterKeyListener(){
        // Passes a null event straight to the stored listener, so a listener must have been set
        // beforehand and must accept a null event.
        this.enterKeyListener.onEnterKeyPressed(null);
    }

    @Override
    public void dismiss(){
        this.primaryInput.inputView.dispose();
        super.dismiss();
    }
}
