/*
 * Builds the two labels of the formula input's popup from keyboard_popup and routes their clicks
 * to the input. refresh sets each label's visibility from the input's current state, and clear
 * hides both. hasEntries reports whether either label is still visible.
 */
package com.meltevia.android.uilibrary.input.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.meltevia.android.uilibrary.R;
import com.meltevia.android.uilibrary.input.FormulaInput;

/**
 * The copy/paste popup's content: the first label copies the formula, the second pastes the
 * clipboard's text.
 */
public final class PopupViews implements View.OnClickListener {

    final View root;
    public final TextView firstLabel;
    public final TextView secondLabel;
    private final FormulaInput input;

    PopupViews(FormulaInput input) {
        this.input = input;
        // Inflated without a parent; the labels are found in it once and kept for the life of this
        // object.
        root = LayoutInflater.from(input.getContext()).inflate(R.layout.keyboard_popup, null);
        firstLabel = root.findViewById(R.id.popup_copy);
        secondLabel = root.findViewById(R.id.popup_paste);
        firstLabel.setOnClickListener(this);
        secondLabel.setOnClickListener(this);
    }

    /**
     * Offers copy while the input has content and paste while text was read from the clipboard.
     */
    public void refresh() {
        // Each call sets both labels from the current state, so it can be repeated after every
        // change.
        firstLabel.setVisibility(input.isEmpty() ? View.GONE : View.VISIBLE);
        secondLabel.setVisibility(input.hasPastedText() ? View.VISIBLE : View.GONE);
    }

    /**
     * Withdraws both offers.
     */
    void clear() {
        firstLabel.setVisibility(View.GONE);
        secondLabel.setVisibility(View.GONE);
    }

    boolean hasEntries() {
        // False after clear, and after a refresh that finds an empty input and no pasted text.
        return firstLabel.getVisibility() == View.VISIBLE || secondLabel.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onClick(View v) {
        // Only the two labels register this listener, so any view other than firstLabel is the
        // paste label.
        if (v == firstLabel) {
            input.copyFormula();
        } else {
            input.pastePendingText();
        }
    }
}
