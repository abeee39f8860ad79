/*
 * Extends the editor view with a clipboard copy/paste popup, a hint painted over the empty field,
 * and callbacks for enter and key presses. k() reads the clipboard into pastedText and refreshes
 * the popup; pastePendingText() and copyFormula() act on that state and then dismiss the popup
 * with l(). A paste first tries to parse the text as a formula and otherwise types it in one
 * character at a time, then calls f(). The hint lives in an InputStyle set up by initViews, and
 * onDraw paints it only while enabled and the field is empty.
 */
package com.meltevia.android.uilibrary.input;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.himamis.retex.editor.share.model.MathFormula;
import com.meltevia.android.uilibrary.input.popup.ClipboardHelper;
import com.meltevia.android.uilibrary.input.popup.KeyboardPopup;
import com.meltevia.android.uilibrary.input.popup.PopupViews;
import com.meltevia.android.uilibrary.util.ThreadUtils;
import com.meltevia.android.uilibrary.util.UiUtils;

/**
 * A formula input field with a copy/paste popup and a hint drawn while
 * the hint is enabled.
 */
public class FormulaInput extends com.himamis.retex.editor.a.a_2 {

    private static final String TAG = "FormulaInput";

    private final com.himamis.retex.editor.share.f.a_2 formulaController = new com
            .himamis.retex.editor.share.f
            .a_2();

    /**
     * Created in initViews; k() reads the system clipboard through its clipboardManager and
     * copyFormula() writes through copy().
     */
    protected ClipboardHelper clipboardHelper;
    /**
     * Text of the first clipboard item as last read by k(); null when there was no clip or that
     * item had no text, and then hasPastedText() is false.
     */
    protected CharSequence pastedText;

    protected KeyPressedListener keyPressedListener;
    protected EnterKeyListener enterKeyListener;
    protected KeyboardPopup keyboardPopup;
    /**
     * Stays zero unless the view was created with an Activity context.
     */
    private int statusbarHeight;
    /**
     * Holds the hint text, colour, size, enabled flag, paint and density that onDraw uses.
     */
    private InputStyle inputDecoration;

    public FormulaInput(Context context, AttributeSet atts, int defStyle) {
        super(context, atts, defStyle);
        initViews(context);
    }

    public FormulaInput(Context context, AttributeSet atts) {
        super(context, atts);
        initViews(context);
    }

    public FormulaInput(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Runs in each of the three constructors after the superclass constructor has returned, so all
     * fields it sets exist before the view is used.
     */
    private void initViews(Context context) {
        clipboardHelper = new ClipboardHelper(context);

        inputDecoration = new InputStyle(context);
        // The hint starts at the editor's text size; setSize later replaces it through
        // setHintFontSize.
        inputDecoration.textSize = getTextSize();

        // The status bar height is only read from an Activity; any other context, such as an
        // application context, leaves it at zero.
        if (context instanceof Activity) {
            statusbarHeight = UiUtils.getStatusBarHeight((Activity) context);
        }

        keyboardPopup = new KeyboardPopup(this);
    }

    public final void setLabels(String label1, String label2) {
        PopupViews views = keyboardPopup.content;
        views.firstLabel.setText(label1);
        views.secondLabel.setText(label2);
    }

    /**
     * Read the clipboard and show the copy/paste popup if there is something to offer.
     */
    @Override
    public final void k() {
        // Only the first item of the primary clip is read; a clip whose first item has no text
        // leaves pastedText null.
        boolean hasClip = clipboardHelper.clipboardManager.hasPrimaryClip();
        ClipData.Item item = hasClip ? clipboardHelper.clipboardManager.getPrimaryClip().getItemAt(0) : null;
        pastedText = item != null ? item.getText() : null;
        Log.d(TAG, "paste: " + pastedText);
        // The popup content is refreshed before the update check, so it reflects the pastedText
        // just read.
        keyboardPopup.content.refresh();
        // The popup is updated only when it has something to offer: a copy of a filled field or a
        // paste.
        if (!isEmpty() || hasPastedText()) {
            keyboardPopup.update();
        }
    }

    /**
     * Close the input popup if it's open.
     */
    public final void dismissPopup() {
        // The popup is created in initViews, so the null check only matters if this is called
        // during superclass construction.
        if (keyboardPopup != null && keyboardPopup.isShowing()) {
            keyboardPopup.dismiss();
            keyboardPopup.update();
        }
    }

    /**
     * True exactly when m() returns false; the hint and the popup check in k() both depend on it.
     */
    public final boolean isEmpty() {
        return !m();
    }

    public final boolean hasPastedText() {
        return pastedText != null;
    }

    /**
     * Insert the text read from the clipboard.
     */
    public final void pastePendingText() {
        Log.d(TAG, "paste: " + pastedText);
        // Requires hasPastedText() to be true, since toString() is called on pastedText.
        pasteFormula(pastedText.toString());

        l();
    }

    /**
     * Copy the currently inserted formula to the clipboard.
     */
    public void copyFormula() {
        // The same serialized string that b() hands to the enter key listener is placed on the
        // clipboard.
        final String s = getSerializedFormula();
        Log.d(TAG, "MathFormula: " + s);
        clipboardHelper.copy(s);

        l();
    }

    /**
     * Dismiss the input popup.
     */
    @Override
    public final void l() {
        if (keyboardPopup != null) keyboardPopup.dismiss();
    }

    /**
     * A new parser is built from the current meta model on each paste. When parsing fails,
     * tryParseFormula has already installed an empty formula, so the raw text is typed into a
     * cleared field.
     */
    private void pasteFormula(String definition) {
        com.himamis.retex.editor.share.d.a.b_2
                parser = new com.himamis.retex.editor.share.d.a.b_2(getMetaModel());
        if (!tryParseFormula(definition, parser)) {
            // not a valid formula: type the text in character by character
            Log.d(TAG, "incorrect definition: " + definition);
            // The flag b.b.c is saved, turned off for the typing loop and restored afterwards, so
            // only the typed characters are handled with it off.
            boolean oldAllowMathPlugin = b.b.c;
            b.b.c = false;
            for (int i = 0; i < definition.length(); i++) {
                char typedCharacter = definition.charAt(i);
                // Each character is sent as its own one-character string; for example "x+1"
                // becomes the three calls "x", "+" and "1".
                com.himamis.retex.editor.share.c.b_2.b(b, String.valueOf(typedCharacter));
            }
            b.b.c = oldAllowMathPlugin;
        }
        // f() runs after both the parsed path and the typed path; in GgbInput it notifies every
        // input listener.
        f(); // notify listener
    }

    /**
     * Pressing ENTER passes the serialized formula to the enter key listener.
     */
    @Override
    public void b() {
        final String s = getSerializedFormula();

        // Without a listener the enter press is dropped here, though the formula is still
        // serialized.
        if (enterKeyListener != null) {
            enterKeyListener.onEnterKeyPressed(new EnterKeyListener.EnterEvent(s));
        }
    }

    public void setEnterKeyPressedListener(EnterKeyListener enterKeyPressedListener) {
        this.enterKeyListener = enterKeyPressedListener;
    }

    /**
     * Convert the currently inserted formula to String.
     *
     * @return formula as String
     */
    public String getSerializedFormula() {
        // The root component is written into a fresh StringBuilder on each call; b(),
        // copyFormula() and GgbInput.getText() all return this string.
        final com.himamis.retex.editor.share.model.g rootComponent =
                b.e.b;
        final StringBuilder sb = new StringBuilder();
        com.himamis.retex.editor.share.f.a_2.a(rootComponent, sb);
        return sb.toString();
    }

    public void setFormula(MathFormula formula) {
        b.a(formula);
        // Requests a new layout so the view is measured again for the new content.
        requestLayout();
    }

    public void setKeyPressedListener(KeyPressedListener listener) {
        keyPressedListener = listener;
    }

    /**
     * Passes every key press in this field on to the key pressed listener.
     *
     * @param event the event that has happened
     */
    @Override
    public final void a(com.himamis.retex.editor.share.event.a_2 event) {
        // Key events are forwarded only when a listener is set; otherwise they are dropped here.
        if (keyPressedListener != null) {
            keyPressedListener.onKeyPressed(event);
        }
    }

    /**
     * @return Current status bar height or zero if not provided.
     */
    public int getStatusbarHeight() {
        return statusbarHeight;
    }

    @Override
    public boolean requestFocus(final int iFocusDirection, final Rect rcFocusedPreviousRectangle) {
        // On the main thread the superclass handles the request directly; the checks below only
        // run when this is called from another thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            return super.requestFocus(iFocusDirection, rcFocusedPreviousRectangle);
        }
        // Unfocusable views, views unfocusable in touch mode, and views that are not VISIBLE
        // report false without posting anything.
        if (!isFocusable() || (isInTouchMode() && !isFocusableInTouchMode())
                || getVisibility() != VISIBLE) {
            return false;
        }

        ViewParent parent = getParent();
        boolean blocked = false;
        // A parent that blocks descendant focus means this view cannot take focus.
        while (parent instanceof ViewGroup) {
            final ViewGroup parentGroup = (ViewGroup) parent;
            if (parentGroup.getDescendantFocusability() ==
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
                blocked = true;
                break;
            }

            parent = parentGroup.getParent();
        }

        if (blocked) {
            return false;
        }
        if (ThreadUtils.isMainThread()) {
            super.requestFocus(iFocusDirection, rcFocusedPreviousRectangle);
        } else {
            // From a background thread the request is posted to the main thread, and true is
            // returned before the focus has actually moved.
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    FormulaInput.super.requestFocus(iFocusDirection, rcFocusedPreviousRectangle);
                }
            });
        }
        return true;
    }

    public InputStyle getInputDecoration() {
        return inputDecoration;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The hint is painted over the content that super.onDraw has already drawn.
        if (shouldDrawHint()) {
            InputStyle decoration = inputDecoration;
            float width = getWidth();
            float height = getHeight();
            // Opaque white covers the editor content behind the hint.
            decoration.paint.setColor(Color.WHITE);
            decoration.paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0.0F, 0.0F, width, height, decoration.paint);
            decoration.paint.setColor(decoration.hintColor);
            // The text size is multiplied by scaledDensity and rounded to whole pixels; for
            // example 16 at a scaledDensity of 2.0 gives 32.
            decoration.paint.setTextSize(Math.round(decoration.textSize
                    * decoration.density.metrics.scaledDensity));
            decoration.paint.setAntiAlias(true);
            // The hint text starts 8 dp from the left edge.
            float x = decoration.density.dpToPx(8.0F);
            // vertically center the text
            float y = height / 2.0F - (decoration.paint.descent() + decoration.paint.ascent()) / 2.0F;
            canvas.drawText(decoration.text, x, y, decoration.paint);
            // The paint belongs to inputDecoration and is reused on every draw, so anti-aliasing
            // is turned off again after the hint.
            decoration.paint.setAntiAlias(false);
        }
    }

    @Override
    public void setSize(float sizeDp) {
        // The hint font size follows every editor size change.
        super.setSize(sizeDp);
        setHintFontSize(sizeDp);
    }

    /**
     * Setting a hint also enables it; no invalidate is called here, so it appears on the next
     * redraw.
     */
    protected void setHint(String hint) {
        InputStyle decoration = inputDecoration;
        decoration.text = hint;
        decoration.enabled = true;
    }

    protected void setHintFontSize(float sizeDp) {
        inputDecoration.textSize = sizeDp;
    }

    protected boolean shouldDrawHint() {
        // The hint is drawn only while enabled and while the field is empty.
        return inputDecoration.enabled && isEmpty();
    }

    @Override
    public float getMinHeight() {
        // The result is the larger of the superclass minimum and getTextSize() multiplied by c_3.
        return Math.max(super.getMinHeight(), c_3 * getTextSize());
    }

    /**
     * Returns false when the parser throws; in that case an empty formula with a new root
     * component is installed, so the field holds either the parsed formula or nothing before focus
     * is requested.
     */
    private boolean tryParseFormula(String definition, com.himamis.retex.editor.share.d.a.b_2 parser) {
        MathFormula formula;
        boolean correct = true;
        try {
            formula = parser.a(definition);
        } catch (com.himamis.retex.editor.share.d.a.a_2 attemptFailed) {
            correct = false;
            formula = new MathFormula(getMetaModel());
            formula.a(new com.himamis.retex.editor.share.model.g());
        }
        setFormula(formula);
        requestFocus();
        shouldAutoFocus();
        return correct;
    }

    public boolean shouldAutoFocus() {
        return true;
    }
}
