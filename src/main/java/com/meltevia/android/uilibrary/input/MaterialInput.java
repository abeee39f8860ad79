/*
 * Builds a material-style text field around a GgbInput: a floating label, an underline, helper
 * text and a clear button, all inflated from a layout. Keyboard, focus, clickable and enabled
 * calls are forwarded to the inner input, which reports edits back through InputListener and
 * InputObserver. Styling follows focus, content and the error flag. InputAnimator builds one
 * AnimatorSet per transition by chaining builder methods, and the package listener classes read
 * this class's fields while they apply each frame. Each transition must build its set before
 * startAnimation runs it, and the shared animatorSet field holds the most recently built set.
 */
package com.meltevia.android.uilibrary.input;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.meltevia.android.uilibrary.R;
import com.meltevia.android.uilibrary.util.DensityHelper;
import com.meltevia.android.uilibrary.util.UiUtils;

public class MaterialInput extends RelativeLayout implements GgbInput.InputListener, InputObserver, org.obnenex.keyboard.android.KeyboardListener {

    public interface OnTextSubmitListener {
        /**
         * Receives this input whenever its text is submitted, either by the Done action or by
         * losing focus.
         */
        void onTextSubmitted(MaterialInput input);
    }

    /**
     * When false, the input callbacks never show the clear button, and hiding the button leaves
     * the input margin unchanged.
     */
    public boolean clearButtonEnabled = true;

    TextView label;
    TextView labelPlaceholder;
    public GgbInput input;
    View underline;
    TextView helperText;

    private ImageButton clearButton;
    private DensityHelper density;

    /**
     * Focus-lost submit listener currently registered on the inner input, kept so it can be
     * removed when replaced.
     */
    private View.OnFocusChangeListener textChangedFocusListener;
    /**
     * Caller's focus listener, registered on the inner input rather than on this layout, kept so a
     * later call can replace it.
     */
    private View.OnFocusChangeListener userFocusListener;

    private int primaryTextColor;
    private int secondaryTextColor;
    
    private int underlineDefaultColor;
    private int underlineDefaultThickness;
    private int dottedUnderlineThickness;
    /**
     * Set by InputAnimator's constructor together with accentColor, so both stay zero until
     * setupAnimations runs.
     */
    int underlineFocusedThickness;

    private int defaultMarginEnd;
    /**
     * End margin used while the clear button is visible; defaultMarginEnd is used once it is
     * hidden.
     */
    int fieldMarginEnd;

    int iconAlpha;
    int accentColor;
    int warningColor;
    int helperWarningColor;

    /**
     * Label size in sp, read from the placeholder so the floating label can return to it.
     */
    float defaultLabelSize;

    /**
     * Restored into the helper view when an error is resolved.
     */
    private String helperMessage;
    private String errorMessage;
    /**
     * Set by setErrorText and cleared by setErrorResolved; the animators and focus listener pick
     * error colors and the helper animator from it.
     */
    boolean hasError;

    /**
     * Set by requestLabelUpdate and consumed by the layout change listener on the next layout
     * pass.
     */
    boolean needsLabelUpdate;
    InputAnimator animator;

    public MaterialInput(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MaterialInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MaterialInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    /**
     * The views are looked up first because every later step uses them; the attribute styling runs
     * only when attributes are given.
     */
    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Load defaults from resources
        inflate(context, R.layout.input_material, this);
        labelPlaceholder = findViewById(R.id.ggbi_label_placeholder);
        label = findViewById(R.id.ggbi_label);
        input = findViewById(R.id.ggbi_input);

        clearButton = findViewById(R.id.ggbi_clear_button);
        underline = findViewById(R.id.ggbi_underline);
        helperText = findViewById(R.id.ggbi_helper);

        // Get density helper
        density = new DensityHelper(context);

        // Get colors
        Resources resources = getResources();
        primaryTextColor = resources.getColor(R.color.primary_dark_text);
        secondaryTextColor = resources.getColor(R.color.secondary_dark_text);
        underlineDefaultColor = resources.getColor(R.color.input_underline_default);
        warningColor = resources.getColor(R.color.input_warning);
        helperWarningColor = resources.getColor(R.color.input_helper_warning);

        // Retrieve dimensions
        underlineDefaultThickness = resources.getDimensionPixelOffset(R.dimen.input_underline_thickness_default);
        // Thickness of the dotted underline drawn while the input is disabled.
        dottedUnderlineThickness = density.dpToPx(2.0F);
        iconAlpha = UiUtils.getAlphaFromResource(resources, R.dimen.opacity_icon);
        fieldMarginEnd = resources.getDimensionPixelOffset(R.dimen.input_field_marginEnd);
        defaultMarginEnd = resources.getDimensionPixelOffset(R.dimen.input_marginEnd);

        // Converted from pixels because the label animator sets textSize through
        // TextView.setTextSize, which takes sp.
        defaultLabelSize = density.pxToSp(labelPlaceholder.getTextSize());

        helperMessage = "";

        // Set default styles programmatically
        clearButton.getDrawable().mutate().setAlpha(iconAlpha);
        setBackgroundDrawable(null);
        setClickable(true);
        setFocusableInTouchMode(true);

        // Let input styling override defaults
        if (attrs != null) input.init(context, attrs, defStyle);

        // Clear button
        clearButton.setOnClickListener(new ClearClickListener(this));

        // The input reports edits through onInputChanged, and requests for the clear button or
        // label through InputObserver.
        input.addInputListener(this);
        input.setInputObserver(this);

        // Setup animations
        setupAnimations(context);

        // Applies label snaps requested through requestLabelUpdate once a layout pass has run.
        addOnLayoutChangeListener(new LayoutChangeListener(this));
    }

    private void setupAnimations(Context context) {
        // Creating the animator also loads the focused thickness and accent color into this
        // instance.
        animator = new InputAnimator(context);
        // Focus listeners go on the inner input because focus requests are forwarded to it.
        input.addOnFocusChangeListener(new FocusChangeListener(this));
    }

    /**
     * Passes the keyboard controller on to the inner input.
     * @param controller the keyboard controller
     */
    public void setKeyboardController(org.obnenex.keyboard.android.KeyboardController controller) {
        input.setKeyboardController(controller);
    }

    /**
     * Passes the copy and paste labels on to the inner input's popup.
     * @param label label
     * @param hint hint
     */
    public final void setLabelAndHint(final String label, final String hint) {
        input.setLabels(label, hint);
    }

    /**
     * @return the GgbInput which resides within
     * this MaterialInput
     */
    public GgbInput getInput() {
        return input;
    }

    /**
     * Set this input's label text.
     * @param labelText label text
     */
    public void setLabelText(String labelText) {
        label.setText(labelText);
    }

    /**
     * Set this input's helper text.
     * @param helperText helper text
     */
    public void setHelperText(String helperText) {
        helperMessage = helperText;
        this.helperText.setText(helperText);
    }

    /**
     * Set this input's error text and animate
     * the change to the error style.
     * @param errorText error text
     */
    public final void setErrorText(String errorText) {
        setErrorText(errorText, true);
    }

    /**
     * Set this input's error text and switch to the error style.
     * The label turns red while the input is focused or not empty,
     * the underline turns red and the helper text takes the helper warning color.
     * @param errorText error text
     * @param animate whether to animate this transition or not
     */
    public final void setErrorText(String errorText, boolean animate) {
        hasError = true;
        errorMessage = errorText;
        // The helper view shows the error, while helperMessage is kept for when the error is
        // resolved.
        helperText.setText(errorText);

        if (animate) {
            animator.animateErrorShown();
        } else {
            // The non-animated path writes the same end colors that animateErrorShown would reach,
            // choosing the label color through isLabelActive.
            label.setTextColor(isLabelActive() ? warningColor : secondaryTextColor);
            underline.setBackgroundColor(warningColor);
            helperText.setTextColor(helperWarningColor);
        }
    }

    /**
     * Clear the current error.
     * Animates the style change if the input is enabled.
     */
    public final void clearError() {
        setErrorResolved(true);
    }

    /**
     * Set error to be resolved and restore the helper text.
     * @param animate whether to animate this transition or not
     */
    public void setErrorResolved(boolean animate) {
        hasError = false;
        helperText.setText(helperMessage);

        // While disabled, only the flag and helper text change; a later setEnabled(true) applies
        // the default style because hasError is then false.
        if (isEnabled()) {
            // Style text
            if (input.hasFocus()) {
                if (animate) {
                    // Animate if it has a focused state
                    animator.animateFocused();
                } else {
                    // Mirrors the focused animation's end state, plus the input text and helper
                    // colors, without animating.
                    label.setTextColor(accentColor);
                    input.setForegroundColor(primaryTextColor);
                    setUnderlineThickness(underlineFocusedThickness);
                    underline.setBackgroundColor(accentColor);
                    helperText.setTextColor(secondaryTextColor);
                }
            } else {
                if (animate) {
                    animator.animateUnfocused();
                } else {
                    applyDefaultStyle();
                }
            }
        }
    }

    /**
     * @return this input's text
     */
    public String getText() {
        return input.getText();
    }

    /**
     * Set this input's text immediately.
     * @param text text
     */
    public void setText(CharSequence text) {
        input.setText(text);
    }

    /**
     * Specifies an action to be performed when the user
     * presses the keyboard's "done" button.
     * <p />
     * The action is also performed when the input loses focus.
     * @param listener listener
     */
    public void setOnTextChangedListener(OnTextSubmitListener listener) {
        // A null listener detaches both the Done handler and the focus-lost handler.
        if (listener == null) {
            input.setOnEditorActionListener(null);
            input.removeOnFocusChangeListener(textChangedFocusListener);
        } else {
            EditorActionListener editorActionListener = new EditorActionListener(this, listener);
            input.setOnEditorActionListener(editorActionListener);

            FocusLostListener focusChangeListener = new FocusLostListener(this, listener);
            // The previous focus-lost listener is removed first, so only the newest submit
            // listener fires on focus loss.
            input.removeOnFocusChangeListener(textChangedFocusListener);
            textChangedFocusListener = focusChangeListener;
            input.addOnFocusChangeListener(textChangedFocusListener);
        }
    }

    /**
     * Set action to be performed when the user taps the
     * enter key
     *
     * @param listener listener
     */
    public void setEnterKeyListener(final EnterKeyListener listener) {
        input.setEnterKeyPressedListener(listener);
    }

    @Override
    public void setEnabled(final boolean enabled) {
        input.setEnabled(enabled);
        super.setEnabled(enabled);

        setClickable(enabled);
        setFocusable(enabled);
        setFocusableInTouchMode(enabled);

        // Ending a running transition jumps it to its final values before the static style below
        // is written, so no later frame overwrites that style.
        if (animator.animatorSet != null) {
            animator.animatorSet.end();
        }

        Resources resources = getResources();

        if (enabled) {
            underline.setBackgroundColor(resources.getColor(R.color.input_underline_disabled));
            // Replaces the dotted thickness set while the input was disabled.
            setUnderlineThickness(underlineDefaultThickness);
            input.setForegroundColor(primaryTextColor);

            // An active error is reapplied without animation so its warning colors survive
            // re-enabling.
            if (hasError) {
                setErrorText(errorMessage, false);
            } else {
                applyDefaultStyle();
            }
        } else {
            // Change color
            int disabledColor = resources.getColor(R.color.disabled_text);
            label.setTextColor(disabledColor);
            input.setForegroundColor(disabledColor);
            helperText.setTextColor(disabledColor);

            // Set dotted underline
            underline.setLayerType(LAYER_TYPE_SOFTWARE, null);
            // With this drawable the underline background is no longer a ColorDrawable, so a later
            // color animation starts from its target color.
            underline.setBackgroundDrawable(resources.getDrawable(R.drawable.line_dotted));
            setUnderlineThickness(dottedUnderlineThickness);
            underline.setVisibility(GONE);
            underline.setVisibility(VISIBLE);
        }
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        input.setClickable(clickable);
    }

    /**
     * setFocusable(int) exists only from API 26, hence the lint suppression; the override keeps
     * the inner input's focusability in step with this layout.
     */
    @SuppressLint("NewApi")
    @Override
    public void setFocusable(int focusable) {
        super.setFocusable(focusable);
        input.setFocusable(focusable);
    }

    @Override
    public void setFocusableInTouchMode(boolean focusableInTouchMode) {
        super.setFocusableInTouchMode(focusableInTouchMode);
        input.setFocusableInTouchMode(focusableInTouchMode);
    }

    @Override
    public final void onLeftArrow() {
        input.onLeftArrow();
    }

    @Override
    public final void onRightArrow() {
        input.onRightArrow();
    }

    @Override
    public final void onBackspace() {
        input.onBackspace();
    }

    @Override
    public final void onEnter() {
        input.onEnter();
    }

    @Override
    public final void onAns() {
        input.onAns();
    }

    @Override
    public final void onInsertText(final String text) {
        input.onInsertText(text);
    }

    @Override
    public org.obnenex.keyboard.android.KeyboardType getKeyboardType() {
        return input.getKeyboardType();
    }

    public void setKeyboardType(org.obnenex.keyboard.android.KeyboardType keyboardType) {
        input.setKeyboardType(keyboardType);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus goes to the inner input, so focus listeners and animations fire there rather than
        // on this layout.
        return input.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void clearFocus() {
        input.clearFocus();
    }

    @Override
    public boolean isClickable() {
        // Counts as clickable only when both this layout and the inner input are;
        // updateClearButton and onInputChanged rely on this.
        return input.isClickable() && super.isClickable();
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Replaces any earlier caller listener, leaving the internal focus-animation and submit
        // listeners in place.
        if (userFocusListener != null) {
            input.removeOnFocusChangeListener(userFocusListener);
        }
        userFocusListener = l;
        input.addOnFocusChangeListener(userFocusListener);
    }

    @Override
    public final void updateClearButton() {
        // A clickable but empty field leaves the button as it is, since hiding on empty is done by
        // onInputChanged; a field that is not clickable hides it.
        if (isClickable()) {
            if (!input.isEmpty() && clearButtonEnabled) {
                showClearButton();
            }
        } else {
            hideClearButton();
        }
    }

    @Override
    public final void onInputChanged(final GgbInput changedInput) {
        // Example: text cleared to empty hides the button, while non-empty text shows it only when
        // the button is enabled and the field is clickable; otherwise nothing changes.
        if (changedInput.isEmpty()) {
            hideClearButton();
        } else if (clearButtonEnabled && isClickable()) {
            showClearButton();
        }
    }

    /**
     * Builds and runs the style transitions: each build method either starts a new AnimatorSet or
     * adds to the builder passed in, leaving the set in animatorSet for startAnimation.
     */
    final class InputAnimator {
        /**
         * Null until the first transition is built; setEnabled ends it before writing static
         * styles.
         */
        AnimatorSet animatorSet;

        private InputAnimator(Context context) {
            Resources resources = context.getResources();
            underlineFocusedThickness = resources.getDimensionPixelOffset(R.dimen.input_underline_thickness_focused);
            accentColor = resources.getColor(R.color.accent);
        }

        MaterialInput getMaterialInput() {
            return MaterialInput.this;
        }

        /*
         * ---------------------
         * UNDERLINE ANIMATORS
         * ---------------------
         */
        final void animateFocused() {
            // The helper target of 0 has no effect here because a helper animator is built only
            // while an error is set.
            withFocusedThickness(buildColorAnimators(accentColor, accentColor, 0));
            startAnimation();
        }

        final void animateUnfocused() {
            withDefaultThickness(buildColorAnimators(secondaryTextColor, underlineDefaultColor, secondaryTextColor));
            startAnimation();
        }

        /**
         * Changes colors only, leaving thickness and label position as they are; hasError is
         * already true, so the helper animator is included.
         */
        final void animateErrorShown() {
            buildColorAnimators(isLabelActive() ? warningColor : secondaryTextColor,
                    warningColor,
                    helperWarningColor);
            startAnimation();
        }

        final void animateErrorUnfocused() {
            // The label moves back onto the input at its text size, and the input is hidden when
            // the set ends.
            withInputTextSize(withDefaultThickness(buildColorAnimators(secondaryTextColor, warningColor, helperWarningColor)));
            startAnimation();
        }

        final void animateClearedUnfocused() {
            withInputTextSize(withDefaultThickness(buildColorAnimators(secondaryTextColor, underlineDefaultColor, secondaryTextColor)));
            startAnimation();
        }

        final void startAnimation() {
            // Runs whichever set the last build call left in animatorSet, for 180 ms, so it must
            // follow a build call.
            animatorSet.setDuration(180);
            animatorSet.start();
        }

        /**
         * Label, underline and helper animate from their current colors, so an interrupted
         * transition continues without a jump. An underline background that is not a ColorDrawable
         * starts from the target color.
         */
        final AnimatorSet.Builder buildColorAnimators(int labelToColor, int underlineToColor, int helperToColor) {
            // Each call creates a new set and replaces animatorSet, so it must run before the
            // thickness and label helpers that add to its builder.
            ValueAnimator toGrey = ObjectAnimator.ofObject(new ArgbEvaluator(),
                    label.getCurrentTextColor(),
                    labelToColor);
            toGrey.addUpdateListener(new TextColorUpdater(this));

            int currentColor = underline.getBackground() instanceof ColorDrawable
                    ? ((ColorDrawable) underline.getBackground()).getColor() : underlineToColor;

            ValueAnimator underlineAnimator = ObjectAnimator.ofObject(new ArgbEvaluator(),
                    currentColor,
                    underlineToColor);
            underlineAnimator.addUpdateListener(new BackgroundColorUpdater(this));

            ValueAnimator helperAnimator = null;

            // Example: with no error, animateFocused passes 0 as the helper color, which is
            // ignored because no helper animator is built.
            if (hasError) {
                helperAnimator = ObjectAnimator.ofObject(new ArgbEvaluator(),
                        helperText.getCurrentTextColor(),
                        helperToColor);
                helperAnimator.addUpdateListener(new HelperColorUpdater(this));
            }

            animatorSet = new AnimatorSet();
            // play with with makes all of these animators start together.
            AnimatorSet.Builder builder = animatorSet.play(toGrey).with(underlineAnimator);
            if (hasError) builder.with(helperAnimator);

            return builder;
        }

        /*
         * ------------------
         * THICKNESS/SCALING
         * ------------------
         */
        final AnimatorSet.Builder withFocusedThickness(AnimatorSet.Builder builder) {
            return withUnderlineHeight(builder, underlineFocusedThickness);
        }

        final AnimatorSet.Builder withDefaultThickness(AnimatorSet.Builder builder) {
            return withUnderlineHeight(builder, underlineDefaultThickness);
        }

        private AnimatorSet.Builder withUnderlineHeight(AnimatorSet.Builder builder, int targetHeight) {
            final ViewGroup.LayoutParams params = underline.getLayoutParams();
            // Starts from the current layout height, so an interrupted thickness change continues
            // from where it stopped.
            ValueAnimator widthAnimator = ValueAnimator.ofInt(params.height, targetHeight);
            widthAnimator.addUpdateListener(new LayoutHeightUpdater(this, params));

            // A null builder starts a fresh set holding only the height animation, which the focus
            // paths use when an error is set.
            if (builder == null) {
                animatorSet = new AnimatorSet();
                builder = animatorSet.play(widthAnimator);
            } else {
                builder.with(widthAnimator);
            }

            return builder;
        }

        final void withLabelTransition(AnimatorSet.Builder builder) {
            // Reset label size and position back to original values
            buildLabelAnimators(builder, defaultLabelSize, labelPlaceholder.getY() + labelPlaceholder.getPaddingTop(), true);
        }

        private void withInputTextSize(AnimatorSet.Builder builder) {
            // Give the label the input's text size and move it onto the input's position
            buildLabelAnimators(builder, input.getTextSize(), input.getY(), false);
        }

        private void buildLabelAnimators(AnimatorSet.Builder builder, float textSize, float y, boolean showInput) {
            // The label's pixel size is converted to sp to match the textSize property, which is
            // set through TextView.setTextSize.
            float labelDensityIndependentSize = density.pxToSp(label.getTextSize());
            ObjectAnimator textSizeAnim = ObjectAnimator.ofFloat(label, "textSize",
                    labelDensityIndependentSize, textSize);
            // Only the end value is given, so the move starts from the label's current y.
            ObjectAnimator yAnim = ObjectAnimator.ofFloat(label, "y", y);

            if (builder == null) {
                animatorSet = new AnimatorSet();
                animatorSet.play(textSizeAnim).with(yAnim);
            } else {
                builder.with(textSizeAnim).with(yAnim);
            }

            // The end listener goes on the whole set, so the input is shown or hidden only after
            // every animator in it finishes.
            animatorSet.addListener(new AnimationEndListener(this, showInput));
        }
    }

    private boolean isLabelActive() {
        // Example: focused but empty is active, unfocused with text is active, and unfocused and
        // empty is not.
        return input.hasFocus() || !input.isEmpty();
    }

    @Override
    public final void requestLabelUpdate() {
        needsLabelUpdate = true;
    }

    final boolean isInputVisible() {
        // An empty, unfocused field hides the input through alpha so the label can sit on top of
        // it.
        return input.getAlpha() > 0;
    }

    final void showInput() {
        input.setAlpha(1f);
    }

    final void hideInput() {
        input.setAlpha(0f);
    }

    private void showClearButton() {
        clearButton.setVisibility(VISIBLE);
        // Uses the wider end margin so the input stops short of the visible button.
        setInputMarginEnd(fieldMarginEnd);
    }

    private void hideClearButton() {
        clearButton.setVisibility(GONE);
        // With the button disabled, whatever margin is set stays untouched.
        if (clearButtonEnabled) setInputMarginEnd(defaultMarginEnd);
    }

    void setInputMarginEnd(int marginEnd) {
        RelativeLayout.LayoutParams inputParams = (LayoutParams) input.getLayoutParams();
        // Sets both rightMargin and, from API 17, marginEnd, so the gap holds in left-to-right and
        // right-to-left layouts.
        inputParams.rightMargin = marginEnd;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            inputParams.setMarginEnd(marginEnd);
        }

        // Reassigning the params makes the input re-lay out with the new margin.
        input.setLayoutParams(inputParams);
    }

    /**
     * Resting style of an enabled, unfocused field with no error.
     */
    private void applyDefaultStyle() {
        label.setTextColor(secondaryTextColor);
        input.setForegroundColor(primaryTextColor);
        setUnderlineThickness(underlineDefaultThickness);
        underline.setBackgroundColor(underlineDefaultColor);
        helperText.setTextColor(secondaryTextColor);
    }

    private void setUnderlineThickness(int target) {
        final ViewGroup.LayoutParams layoutParams = underline.getLayoutParams();
        layoutParams.height = target;
        // Reassigning the params makes the new height take effect on the next layout.
        underline.setLayoutParams(layoutParams);
    }
}
