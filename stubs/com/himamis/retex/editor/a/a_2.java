// Stand-in for the maker's formula editor: the Android editor view. It holds editable text with a
// cursor, takes typing, backspace, left, right and enter (from keys and from the system input
// method), and draws the text with Canvas.drawText. Subclasses hear its hooks.
package com.himamis.retex.editor.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.himamis.retex.editor.share.a.MathFieldInternal;
import com.himamis.retex.editor.share.meta.MetaModel;
import com.himamis.retex.editor.share.model.g;

import java.util.ArrayList;

public class a_2 extends View {

    /** The meta model shared by every editor. */
    public static final MetaModel a = new MetaModel();

    private static final float DEFAULT_SIZE = 16f;

    /** The editing core: formula, cursor state and input controller. */
    protected MathFieldInternal b;
    /** The smallest height of the field, in text sizes. */
    protected float c_3 = 2.5f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float size = DEFAULT_SIZE;

    public a_2(Context context) {
        this(context, null);
    }

    public a_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public a_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint.setColor(Color.BLACK);
        applySize();
        b = new MathFieldInternal(this);
        a(context, attrs, defStyle);
        a();
    }

    /** Reads the text size and colour from the view's attributes. */
    protected void a(Context context, AttributeSet attrs, int defStyle) {
        if (attrs == null) {
            return;
        }
        // Sorted ascending, as obtainStyledAttributes needs.
        int[] wanted = {android.R.attr.textSize, android.R.attr.textColor};
        TypedArray values = context.obtainStyledAttributes(attrs, wanted, defStyle, 0);
        if (values.hasValue(0)) {
            size = values.getDimension(0, 0f) / getResources().getDisplayMetrics().scaledDensity;
            applySize();
        }
        paint.setColor(values.getColor(1, paint.getColor()));
        values.recycle();
    }

    /** Sets the view up for editing: focusable, clickable and long-clickable. */
    protected void a() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        setClickable(true);
        setLongClickable(true);
    }

    /** Hook: show the copy/paste popup. */
    public void k() {
    }

    /** Hook: dismiss the copy/paste popup. */
    public void l() {
    }

    /** Hook: enter was pressed. */
    public void b() {
    }

    /** Hook: a key was pressed in the editor. */
    public void a(com.himamis.retex.editor.share.event.a_2 event) {
    }

    /** Hook: the content was changed by the user. */
    public void f() {
    }

    /** Shows a keyboard for this field (the system input method); true if it was shown. */
    public boolean i() {
        if (!hasFocus()) {
            requestFocus();
        }
        InputMethodManager manager = inputMethodManager();
        return manager != null && manager.showSoftInput(this, 0);
    }

    /** Hides the system input method. */
    public void j() {
        InputMethodManager manager = inputMethodManager();
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /** True when the formula has content, false when it is empty. */
    public boolean m() {
        return b.getText().length() > 0;
    }

    public MetaModel getMetaModel() {
        return a;
    }

    public MathFieldInternal getMathFieldInternal() {
        return b;
    }

    public com.himamis.retex.editor.share.a.c getEditorState() {
        return b.getState();
    }

    /**
     * Adds the child indices from the node up to the root. A formula is a single sequence, so
     * every node is the root and the path is empty.
     */
    public static void a(g node, ArrayList<Integer> path) {
    }

    /** Sets the text size in dp. */
    public void setSize(float sizeDp) {
        size = sizeDp;
        applySize();
        requestLayout();
        invalidate();
    }

    /** Horizontal position of the cursor in the view, in px. */
    public int getCursorPosition() {
        String text = b.getText();
        int cursor = Math.max(0, Math.min(b.getState().d, text.length()));
        return getPaddingLeft() + (int) paint.measureText(text, 0, cursor);
    }

    /** The text size in dp. */
    public float getTextSize() {
        return size;
    }

    public void setForegroundColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Height of one line of text plus the padding, in px. */
    public float getMinHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent + getPaddingTop() + getPaddingBottom();
    }

    private void applySize() {
        paint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
    }

    private float cursorWidth() {
        return Math.max(1f, getResources().getDisplayMetrics().density * 1.5f);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float width = paint.measureText(b.getText()) + cursorWidth() + getPaddingLeft() + getPaddingRight();
        int w = Math.max((int) Math.ceil(width), getSuggestedMinimumWidth());
        int h = Math.max((int) Math.ceil(getMinHeight()), getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(w, widthSpec), resolveSize(h, heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = b.getText();
        int cursor = Math.max(0, Math.min(b.getState().d, text.length()));
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float cursorX = paint.measureText(text, 0, cursor);
        // Scroll the text left so that the cursor stays visible.
        float shift = Math.max(0f, cursorX + cursorWidth() - (right - left));
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f;
        canvas.save();
        canvas.clipRect(left, 0f, right, getHeight());
        canvas.drawText(text, left - shift, baseline, paint);
        if (isFocused()) {
            float x = left - shift + cursorX;
            canvas.drawRect(x, baseline + metrics.ascent, x + cursorWidth(), baseline + metrics.descent, paint);
        }
        canvas.restore();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        invalidate();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        i();
        return handled;
    }

    @Override
    public boolean performLongClick() {
        super.performLongClick();
        k();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        char typed = 0;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                b.left();
                b.a(false);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                b.right();
                b.a(false);
                break;
            case KeyEvent.KEYCODE_DEL:
                b.a(b.backspace());
                break;
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                b();
                break;
            default:
                int unicode = event.getUnicodeChar();
                if (unicode == 0 || Character.isISOControl(unicode)) {
                    return super.onKeyDown(keyCode, event);
                }
                typed = (char) unicode;
                b.type(String.valueOf(typed));
                b.a(true);
        }
        a(new com.himamis.retex.editor.share.event.a_2(keyCode, typed));
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        outAttrs.inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new BaseInputConnection(this, false) {
            @Override
            public boolean commitText(CharSequence text, int newCursorPosition) {
                b.type(text.toString());
                b.a(true);
                return true;
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                boolean changed = false;
                for (int n = 0; n < beforeLength; n++) {
                    changed |= b.backspace();
                }
                b.a(changed);
                return true;
            }

            @Override
            public boolean performEditorAction(int actionCode) {
                a_2.this.b();
                return true;
            }
        };
    }
}
