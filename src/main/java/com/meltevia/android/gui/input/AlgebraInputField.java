/*
 * Provides a math input row for the algebra view, built on GgbInput. Pressing submit (b) and
 * losing focus hand the field to an AlgebraControllerA, which processes or commits it. The field
 * keeps an accessibility description of "row number plus formula or preview text", sends each
 * arrow, backspace, enter and insert key to the analytics Tracker, and scrolls its
 * AlgebraInputScrollView to follow the cursor. app, fragment, keyboardController, tracker and
 * horizontalPadding come from the subclass during construction and inflation. The controller,
 * adapter, scroller and previewView must be set before the paths that read them.
 */
package com.meltevia.android.gui.input;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.himamis.retex.editor.share.model.MathFormula;
import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.android.fragment.algebra.AlgebraAdapter;
import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;
import com.meltevia.android.main.AppA;
import com.meltevia.android.uilibrary.input.GgbInput;

import org.obnenex.common.kernel.bn;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.m.s;

/**
 * Template for algebra input field.
 */
public class AlgebraInputField
        extends GgbInput implements InputBar {

    private Tracker tracker;
    private String previewText;
    AppA app;
    private AlgebraControllerA algebraController;
    /**
     * Stays false until the first focus gain; while false, losing focus only copies the formula
     * into the adapter's search text and commits nothing.
     */
    public boolean canBeProcessed;
    /**
     * True only while setTextSilently replaces the text; f returns early while it is set.
     */
    private boolean suppressListeners;
    public boolean formulaValid = true;
    MainFragment fragment;
    protected int horizontalPadding;
    /**
     * Zero-based; the description shows row + 1.
     */
    private int row;
    private AlgebraInputScrollView scroller;
    private AlgebraAdapter algebraAdapter;
    private org.obnenex.common.h.l.a.m suggestion;
    /** Line below the input that shows the preview of the value. */
    public TextView previewView;
    /** The preview line's container. */
    public View helperView;

    public AlgebraInputField(Context context) {
        super(context);
    }


    public AlgebraInputField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public AlgebraInputField(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    protected final void initState() {
        // Must run before any key callback, because trackKey sends through this tracker.
        tracker = ObneNexApp.getInstance().getTracker();
    }

    public final void refreshEditor() {
        // The hint is the localized InputLabel text followed by an ellipsis character.
        setHint(app.localize("InputLabel") + "\u2026");
        setHintFontSize(14f);
    }

    final void initKeyboardController() {
        // use the app's keyboard controller for this input
        keyboardController = app.keyboardController;
    }

    public void setAlgebraController(AlgebraControllerA algebraController) {
        this.algebraController = algebraController;
    }

    public void setAlgebraAdapter(AlgebraAdapter algebraAdapter) {
        this.algebraAdapter = algebraAdapter;
    }


    @Override
    public void b() {
        // The controller receives the whole field to process; setAlgebraController must have been
        // called first.
        algebraController.processInput(this);
    }

    @Override
    public void sendArrowKey(int direction) {
        // 0 is left, 1 is right
        int keyCode = 0;
        // Any direction other than 0 or 1 leaves keyCode at 0, so key code 0 is dispatched.
        switch (direction) {
            case 0:
                keyCode = KeyEvent.KEYCODE_DPAD_LEFT;
                break;
            case 1:
                keyCode = KeyEvent.KEYCODE_DPAD_RIGHT;
                break;
        }
        // Only a key-down event is sent; invalidate then redraws the field.
        dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        invalidate();
    }

    @Override
    public void insertText(String text) {
        super.insertText(text);
    }

    public final void insertString(String text) {
        com.himamis.retex.editor.share.c.b_2.c(getMathFieldInternal(), text);
        // After the insert, the description is refreshed and listeners are notified through f.
        onContentChanged();
    }

    public final void setTextSilently(String text) {
        // Any f call made during the replacement is dropped. onContentChanged runs after the flag
        // is cleared, so listeners hear of the change exactly once.
        suppressListeners = true;
        com.himamis.retex.editor.share.c.b_2.a(getMathFieldInternal(), text);
        suppressListeners = false;
        onContentChanged();
    }

    @Override
    public final void f() {
        if (suppressListeners) return;
        super.f();
    }


    public void setCanBeProcessed(boolean canBeProcessed) {
        this.canBeProcessed = canBeProcessed;
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // The superclass focus handling is skipped while the fragment is not interactive.
        if (isFragmentVisible()) {
            super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        }
        // A first focus gain only turns processing on, then falls through, so startEditing still
        // runs below if the fragment is visible.
        if (!canBeProcessed) {
            if (gainFocus) {
                setCanBeProcessed(true);
            } else {
                // Only untagged fields (no element attached) update the search. A blank or
                // whitespace-only formula such as "  " clears searchText to "".
                if (getTag() == null && algebraAdapter != null) {
                    String content = getSerializedFormula();
                    if (content != null && !content.trim().isEmpty()) {
                        algebraAdapter.searchText = content;
                    } else {
                        algebraAdapter.searchText = "";
                    }
                }
                // Returning here skips both the commit and requestLayout.
                return;
            }
        }
        if (isFragmentVisible()) {
            if (gainFocus) {
                startEditing();
            } else {
                String content = getSerializedFormula();
                // A tagged field commits even when its text is empty, so clearing an existing
                // element's text still reaches the controller.
                if ((content != null && !content.trim().isEmpty()) || getTag() != null) {
                    algebraController.commitInput(this, false, null);
                }
            }
        }
        // The layout is redone because shouldShowPreview depends on focus.
        if (helperView != null) {
            requestLayout();
        }
    }

    @Override
    public final boolean i() {
        // With the keyboard hidden, a GeoElement tag starts controller editing of that element and
        // an untagged field calls startEditing. With the keyboard visible nothing happens and the
        // method returns false.
        if (!keyboardController.isKeyboardVisible() && getTag() != null && getTag() instanceof GeoElement) {
            algebraController.startEditingGeo((GeoElement) getTag());
            return true;
        }
        if (!keyboardController.isKeyboardVisible()) {
            startEditing();
            return true;
        }
        return false;
    }

    public final boolean startEditing() {
        keyboardController.addListener(this);
        if (getTag() != null && getTag() instanceof GeoElement) {
            // For a tagged element, it becomes the edited geo, is passed to d.a with app, and the
            // selection is cleared by passing null.
            algebraController.setEditedGeo((GeoElement) getTag());
            org.obnenex.common.h.l.a.d.a((s) getTag(), app);
            app.getSelectionManager().setSelectedGeo((GeoElement) null);
        } else {
            algebraController.setEditedGeo((GeoElement) null);
        }
        // Needs setAlgebraInputScroller to have been called.
        onCursorMoved();
        return true;
    }

    @Override
    public final void setFormulaFromString() {
        super.setFormulaFromString();
        if (algebraAdapter != null) {
            // Loading a formula from a string clears any pending search text.
            algebraAdapter.searchText = "";
        }
    }

    @Override
    public final void onLeftArrow() {
        super.onLeftArrow();
        // Each key callback runs the superclass first and then logs the key; onInsertText uses the
        // inserted text itself as the label.
        trackKey("LEFT");
    }

    @Override
    public final void onRightArrow() {
        super.onRightArrow();
        trackKey("RIGHT");
    }

    @Override
    public final void onBackspace() {
        super.onBackspace();
        trackKey("BACKSPACE");
    }

    @Override
    public final void onEnter() {
        super.onEnter();
        trackKey("ENTER");
    }

    @Override
    public final void onInsertText(String text) {
        super.onInsertText(text);
        trackKey(text);
    }

    public final void updatePreview() {
        String input = getSerializedFormula();
        org.obnenex.common.p.b.c.b("formula: " + input);
        GeoElement[] result = algebraController.evaluatePreview(input);
        // A null or empty result leaves the raw serialized input as the preview. Otherwise the
        // string from the first element's i(bn.F) is shown. previewView must be set.
        if (result == null || result.length == 0) {
            org.obnenex.common.p.b.c.b("not valid input");
        } else {
            input = result[0].i(bn.F);
            org.obnenex.common.p.b.c.b("preview: " + input);
        }
        previewView.setText(input);
        invalidate();
    }

    public final void onContentChanged() {
        // The description is refreshed before the listeners hear of the change.
        updateDescription();
        f();
    }

    private void updateDescription() {
        // Preview text takes priority over the formula; an empty or null formula falls back to the
        // localized EnterExpression text.
        if (previewText != null) {
            setDescription(previewText);
            return;
        }
        String text = getSerializedFormula();
        if (text == null || text.isEmpty()) {
            text = app.localization.translate("EnterExpression");
        }
        setDescription(text);
    }

    private void setDescription(String text) {
        // row + 1 is added before the string concatenation, so row 0 gives "1".
        String rowNumber = row + 1 + "";
        setContentDescription(app.localization.translateWithArgs("Description.AVRowInput", rowNumber, text));
    }

    public void setPreviewText(String text) {
        previewView.setText(text);
        // A null text rebuilds the description only when a preview was set before.
        if (text == null) {
            if (previewText != null) {
                previewText = null;
                updateDescription();
            }
        } else {
            if (text.startsWith("\\text{")) {
                // "\\text{" has six characters, so the prefix and the final brace are removed:
                // "\\text{abc}" gives "abc".
                previewText = text.substring(6, text.length() - 1);
            } else {
                previewText = text;
            }
            setDescription(previewText);
        }
    }

    @Override
    public void setFormula(MathFormula formula) {
        super.setFormula(formula);
        // The description follows every formula replacement.
        updateDescription();
    }

    private void trackKey(String key) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(getCategoryLabel())
                .setAction("click")
                .setLabel(key)
                .build());
    }

    private static String getCategoryLabel() {
        // The result is always "MathKeyboardKey_NUM".
        return "MathKeyboardKey" + "_NUM";
    }

    public final void onCursorMoved() {
        // scrollToCursor ignores negative positions.
        scroller.scrollToCursor(getCursorPosition());
    }

    public void setAlgebraInputScroller(AlgebraInputScrollView scroller) {
        this.scroller = scroller;
    }

    public int getWidthForIconWithPadding() {
        // Adds the field's own horizontal padding to the left padding.
        return getPaddingLeft() + horizontalPadding;
    }

    public org.obnenex.common.h.l.a.m getSuggestion() {
        return suggestion;
    }

    public void setSuggestion(org.obnenex.common.h.l.a.m suggestion) {
        this.suggestion = suggestion;
    }

    public void setRow(int row) {
        this.row = row;
        updateDescription();
    }

    /**
     * @return false if editing or without a preview line
     */
    public final boolean shouldShowPreview() {
        return previewView != null && !hasFocus();
    }

    private boolean isFragmentVisible() {
        // When no fragment is set, the field counts as visible.
        return fragment == null || fragment.isFragmentInteractive();
    }

    @Override
    public final boolean shouldSkipKeyboard() {
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // The view does not present itself to the input method framework as a text editor;
        // together with shouldSkipKeyboard returning true, the system keyboard is kept away.
        return false;
    }

    public void setFormulaValid(boolean formulaValid) {
        this.formulaValid = formulaValid;
    }

    /**
     * Before the command help opens: the copy/paste popup closes.
     */
    @Override
    public void prepareForCommandHelp() {
        dismissPopup();
    }

    @Override
    public com.himamis.retex.editor.share.a.InputController getInputController() {
        // Returns the input controller held in the math field's b field.
        return getMathFieldInternal().b;
    }

    /**
     * Draws the formula again after it was changed through the editor state.
     */
    @Override
    public void updateEditor() {
        getMathFieldInternal().a(false);
    }
}
