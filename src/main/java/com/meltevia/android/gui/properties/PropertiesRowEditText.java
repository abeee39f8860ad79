/*
 * Properties row with a labelled text input for a numeric expression. setValue evaluates text with
 * the app's algebra processor. A number is shown in a compact form (0, π, whole multiples of π,
 * π/2, π/4, or at most two decimals) and reported to the listener, while unparsable text stays in
 * the input unreported. A subclass such as PropertiesRowEditText_ fills app and the views, and it
 * must call initNumberFormat, then setupInput, then bindListeners before the value methods are
 * used. The value field is shared with EditTextFocusListener as the baseline text.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltevia.android.main.AppA;
import com.meltevia.android.uilibrary.input.GgbInput;
import com.meltevia.android.uilibrary.input.MaterialInput;

import java.text.NumberFormat;
import java.util.Locale;

public class PropertiesRowEditText extends RelativeLayout {

    protected AppA app;
    protected TextView caption;
    protected GgbInput input;
    protected MaterialInput materialInput;
    /**
     * setValue calls this without a null check, so it must be set before a parsable value is
     * committed.
     */
    OnPropertiesEditTextChangedListener listener;
    /**
     * Holds the last text accepted by setValue or captured on focus; setValue compares against it
     * to skip repeats.
     */
    String value;
    /**
     * Created by initNumberFormat, and setFormatted needs it.
     */
    private NumberFormat numberFormat;

    public PropertiesRowEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertiesRowEditText(Context context) {
        super(context);
    }

    /**
     * The English locale keeps a dot as the decimal separator whatever the device locale. There is
     * no grouping and at most two fraction digits, so 1234.5678 is shown as 1234.57.
     */
    protected final void initNumberFormat() {
        this.numberFormat = NumberFormat.getInstance(Locale.ENGLISH);
        this.numberFormat.setGroupingUsed(false);
        this.numberFormat.setMaximumFractionDigits(2);
    }

    /**
     * Switches the row to the material input. It hides the plain caption, wires keyboard,
     * description and labels, then replaces input with the material input's inner GgbInput. This
     * must run before bindListeners, which attaches to input.
     */
    final void setupInput() {
        this.caption.setVisibility(GONE);
        this.materialInput.setKeyboardController(app.keyboardController);
        this.materialInput.setContentDescription(app.getAccessibleText(materialInput.getText()));
        this.materialInput.setLabelAndHint(app.localize("Copy"),app.localize("Paste"));
        this.materialInput.setVisibility(VISIBLE);
        this.input = materialInput.getInput();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // Focus is cleared after the super call, so the restored input starts unfocused.
        super.onRestoreInstanceState(state);
        input.clearFocus();
    }

    /**
     * Both listeners are bound to this row and attached to input, which must already be set.
     */
    protected final void bindListeners() {
        EditTextFocusListener editTextFocusListener = new EditTextFocusListener(this);
        input.setOnFocusChangeListener(editTextFocusListener);
        EditTextEditorActionListener editorActionListener = new EditTextEditorActionListener(this);
        input.setOnEditorActionListener(editorActionListener);
    }

    public void setListener(OnPropertiesEditTextChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Text equal to the stored value returns at once, and value must not be null. Any other text
     * is evaluated to a double.
     */
    public void setValue(String value) {
        if (value.equals(this.value)) {
            return;
        }
        double parsed = app.T.getAlgebraProcessor().evaluateToDouble(value, false, null);
        // NaN from the processor means the text is not a number. The raw text stays in the input
        // with a matching description, and neither the listener nor value is touched.
        if (Double.isNaN(parsed)) {
            materialInput.setText(value);
            materialInput.setContentDescription(app.getAccessibleText(value));
        } else {
            // A number is reformatted, so "3.14159" shows as "π". The listener still gets the raw
            // text with the tag, then the error is cleared and the text becomes the new value.
            setFormatted(parsed);
            listener.onValueChanged(getTag(), value);
            materialInput.setErrorResolved(true);
            this.value = value;
        }
    }

    public void setText(String text) {
        input.setText(text);
    }

    public void setCaption(String caption) {
        materialInput.setLabelText(caption);
    }

    /**
     * Only reformats the input. Unlike the String overload, it neither notifies the listener nor
     * changes value.
     */
    public void setValue(double value) {
        setFormatted(value);
    }

    /**
     * The tag is kept on the inner input rather than on the row; getTag reads it back from there,
     * and setValue passes it to the listener.
     */
    @Override
    public void setTag(Object tag) {
        input.setTag(tag);
    }

    @Override
    public Object getTag() {
        return input.getTag();
    }

    /**
     * Enables or disables the material input instead of changing the row's own clickable flag.
     */
    @Override
    public void setClickable(boolean enable) {
        materialInput.setEnabled(enable);
    }

    /**
     * Re-evaluates the current input text on every call, so the result is NaN whenever setValue
     * would reject that text.
     */
    public double getValue() {
        return app.T.getAlgebraProcessor().evaluateToDouble(getStringValue(), false, null);
    }

    public String getStringValue() {
        return input.getText();
    }

    /**
     * Absolute tolerance of 1E-5. For example, 3.14159 matches π, since the difference is about
     * 2.7E-6.
     */
    private static boolean approxEquals(double value, double expected) {
        return Math.abs(value - expected) < 1E-5;
    }

    /**
     * Checks run in order: exact zero, π within tolerance, exact multiples of π by remainder, π/2
     * and π/4 within tolerance, then plain formatting. For example, 2π shows as "2π" and 0.5 as
     * "0.5". The description is refreshed from the new text.
     */
    private void setFormatted(double value) {
        if (value == 0.0d) {
            this.input.setText(numberFormat.format(0L));
        } else if (approxEquals(value, Math.PI)) {
            this.input.setText("π");
        } else if (value % Math.PI == 0.0d) {
            this.input.setText(numberFormat.format(value / Math.PI) + "π");
        } else if (approxEquals(value, Math.PI / 2)) {
            this.input.setText("π/2");
        } else if (approxEquals(value, Math.PI / 4)) {
            this.input.setText("π/4");
        } else
            this.input.setText(numberFormat.format(value));
        input.setContentDescription(app.getAccessibleText(input.getText()));
    }

    public MaterialInput getInput() {
        return materialInput;
    }

    public GgbInput getGgbInput() {
        return input;
    }

    /**
     * setValue passes the row's tag and the raw committed text to onValueChanged.
     */
    public interface OnPropertiesEditTextChangedListener {
        void onValueChanged(Object tag, String value);

        void onEditingStarted();
    }

}
