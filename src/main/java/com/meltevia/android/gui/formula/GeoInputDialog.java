/*
 * Base class for tool input dialogs with a direction choice. A subclass binds the views, then
 * calls setUpInput, which localizes the texts and makes this dialog the input's enter listener.
 * submitInput and the enter key then end in onEnterKeyPressed. Closing the dialog releases the
 * input's keyboard before the fragment goes away.
 */
package com.meltevia.android.gui.formula;

import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meltevia.android.gui.dialog.BaseDialogFragment;
import com.meltevia.android.uilibrary.input.EnterKeyListener;
import com.meltevia.android.uilibrary.input.FormulaInput;

/**
 * A tool's input dialog with a formula input and two radio buttons that choose the direction:
 * the first is counter clockwise, the second (the toggle) clockwise. Enter in the input, or Done,
 * hands the input to onEnterKeyPressed of the subclass.
 */
public abstract class GeoInputDialog extends BaseDialogFragment implements EnterKeyListener {

    /** Translation key of the title. */
    protected String title;
    protected FormulaInput formulaInput;
    protected TextView hint;
    protected RadioButton firstButton;
    /** Checked when the value is taken clockwise. */
    protected RadioButton toggle;

    /**
     * Needs the title, hint, radio buttons and input bound.
     */
    protected final void setUpInput() {
        // title holds a translation key, so it is localized here rather than shown as it is.
        titleView.setText(app.localize(title));
        hint.setVisibility(View.GONE);
        firstButton.setText(app.localize("counterClockwise"));
        toggle.setText(app.localize("clockwise"));
        // The first button starts checked, so the direction is counter clockwise until the user
        // picks toggle.
        firstButton.setChecked(true);
        // Without this registration, pressing enter in the input would not reach
        // onEnterKeyPressed.
        formulaInput.setEnterKeyPressedListener(this);
    }

    /**
     * Done runs the same handling as the enter key.
     */
    public final void submitInput() {
        formulaInput.b();
    }

    @Override
    protected final int getSoftInputMode() {
        // The system keyboard is always kept hidden for this dialog.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    }

    @Override
    public void dismiss() {
        // The system keyboard is hidden while the input is still bound.
        formulaInput.j();
        // Runs after formulaInput.j(), because the fragment's views may go once it is dismissed.
        super.dismiss();
    }
}
