/*
 * Builds on FormulaInput with keyboard control, listener fan-out and key handling that may arrive
 * from any thread. As the keyboard's listener it turns arrow, backspace, insert and enter
 * callbacks into key events or editor insertions, moves them to the main thread when needed, and
 * ends each of those four callbacks with l() to dismiss the popup. Content changes are reported
 * through f(), which notifies every registered InputListener. Focus changes go first to the extra
 * focus listeners, then to the superclass, then refresh the editor and either call i() on gain or
 * dismiss the popup on loss.
 */
package com.meltevia.android.uilibrary.input;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.himamis.retex.editor.share.model.MathFormula;
import com.meltevia.android.uilibrary.util.ThreadUtils;

import java.util.ArrayList;
import java.util.List;

public class GgbInput extends FormulaInput implements org.obnenex.keyboard.android.KeyboardListener {
    /**
     * Optional; onAns does nothing while this is null.
     */
    private com.meltevia.android.uilibrary.input.AnsListener ansKeyListener;

    /**
     * Extra focus listeners kept apart from the view's single OnFocusChangeListener; created in
     * initState, after the superclass constructor.
     */
    private List<View.OnFocusChangeListener> focusChangeListeners;

    /**
     * Optional observer told to update its clear button when clickability changes and its label
     * after setText.
     */
    private InputObserver inputObserver;

    /**
     * Controls visibility of a particular keyboard in the layout
     */
    protected org.obnenex.keyboard.android.KeyboardController keyboardController;

    private static final int DEFAULT_STATE = 0;
    /**
     * Compared with DEFAULT_STATE to choose between the keyboard controller path and the
     * superclass behaviour in i() and closeKeyboard().
     */
    private int keyboardState;

    private TextView.OnEditorActionListener editorActionListener;

    /**
     * Reported to the keyboard through getKeyboardType(); NUMBERS until setKeyboardType is called.
     */
    private org.obnenex.keyboard.android.KeyboardType keyboardType = org.obnenex.keyboard.android.KeyboardType.NUMBERS;

    private final List<InputListener> inputListeners = new ArrayList<>();

    public GgbInput(Context context) {
        super(context);
        initState();
    }

    public GgbInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initState();
    }

    public GgbInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initState();
    }

    /**
     * Runs in each constructor after the superclass constructor has returned.
     */
    private void initState() {
        keyboardState = DEFAULT_STATE;
        focusChangeListeners = new ArrayList<>();
    }

    public void setKeyboardController(org.obnenex.keyboard.android.KeyboardController keyboardController) {
        this.keyboardController = keyboardController;
    }

    public void setAnsKeyListener(com.meltevia.android.uilibrary.input.AnsListener
                                          ansKeyListener) {
        this.ansKeyListener = ansKeyListener;
    }

    final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        a(context, attrs, defStyleAttr);
        a();
    }

    /**
     * Used on every focus change and when a focused input becomes unclickable.
     */
    private void refreshEditor() {
        f();
        getMathFieldInternal().a(false);
    }

    /**
     * Dismisses the popup, installs the formula built by MathFormula.a directly on b rather than
     * through setFormula, and fires the view's own focus listener as if focus was gained before
     * layout and notification.
     */
    public void setFormulaFromString() {
        l();
        MathFormula formula = MathFormula.a(a);
        b.a(formula);
        getOnFocusChangeListener().onFocusChange(this, true);
        requestLayout();
        f();
    }

    public final void addInputListener(InputListener l) {
        inputListeners.add(l);
    }

    /**
     * Called after pastes, insertions, backspace, setText, refreshEditor and setFormulaFromString;
     * listeners run on the calling thread in the order they were added, and a listener added twice
     * is called twice.
     */
    @Override
    public void f() {
        for (InputListener listener : inputListeners) {
            listener.onInputChanged(this);
        }
    }

    final void addOnFocusChangeListener(View.OnFocusChangeListener listener) {
        focusChangeListeners.add(listener);
    }

    final void removeOnFocusChangeListener(View.OnFocusChangeListener listener) {
        // Removes only the first occurrence of a listener that was added more than once.
        focusChangeListeners.remove(listener);
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction,
                                  Rect previouslyFocusedRect) {

        // Extra listeners hear the change before the superclass handles it.
        for (View.OnFocusChangeListener focusChangedListener : focusChangeListeners) {
            focusChangedListener.onFocusChange(this, gainFocus);
        }

        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);

        // Runs on both gain and loss, after the superclass has updated its focus state.
        refreshEditor();

        if (gainFocus) {
            // On gain i() runs only while clickable, so a disabled input can hold focus without
            // i() being called.
            if (isClickable()) i();
        } else {
            l();
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Clickability follows the enabled state, so disabling a focused input also clears its
        // focus and closes the keyboard.
        setClickable(enabled);
        super.setEnabled(enabled);
    }

    @Override
    public void setClickable(boolean clickable) {
        // A focused input that becomes unclickable drops focus, is refreshed and closes the
        // keyboard before the superclass flag changes; the observer then updates its clear button
        // in every case.
        if (!clickable && isFocused()) {
            clearFocus();
            refreshEditor();
            closeKeyboard();
        }
        super.setClickable(clickable);
        if (inputObserver != null) {
            inputObserver.updateClearButton();
        }
    }

    @Override
    public boolean i() {
        // Without focus this only requests focus and returns false; the resulting onFocusChanged
        // calls i() again if the input is clickable.
        if (!hasFocus()) {
            requestFocus();
            return false;
        }
        // In the default state with a controller, this input registers as the controller's
        // listener and returns true instead of using the superclass path.
        if (isDefaultKeyboardState() && keyboardController != null) {
            keyboardController.addListener(this);
            return true;
        }
        return super.i();
    }

    // Hides the keyboard and clears the focus.
    public final void closeKeyboard() {
        // Hides the keyboard through the controller when possible and otherwise falls back to j();
        // focus is cleared in both cases.
        if (isDefaultKeyboardState() && keyboardController != null) {
            keyboardController.hideKeyboard();
        } else {
            j();
        }
        clearFocus();
    }

    @Override
    public void onLeftArrow() {
        sendArrowKey(0);
        l();
    }

    @Override
    public void onRightArrow() {
        sendArrowKey(1);
        l();
    }

    @Override
    public void onBackspace() {
        // The backspace may be posted to the main thread, while l() below runs at once on the
        // calling thread.
        if (ThreadUtils.isMainThread()) {
            sendBackspace();
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    sendBackspace();
                }
            });
        }
        l();
    }

    @Override
    public void b() {
        // The enter listener receives the formula first; the editor action listener then gets
        // IME_ACTION_DONE with a null view and null event, so it must accept nulls.
        super.b();
        if (editorActionListener != null) {
            editorActionListener.onEditorAction(
                    null,
                    EditorInfo.IME_ACTION_DONE,
                    null);
        }
    }

    @Override
    public void onEnter() {
        // Focus is read before b() runs the enter and editor-action listeners, so the keyboard
        // closes based on the focus held when enter was pressed.
        boolean hadFocus = hasFocus();
        b();
        if (!shouldSkipKeyboard() && hadFocus) {
            closeKeyboard();
        }
        l();
    }

    @Override
    public final void onAns() {
        if (ansKeyListener != null) {
            ansKeyListener.onAnsKeyPressed(this);
        }
    }

    // inserts a character or function at the cursor on the main thread
    public void insertText(final String text) {
        // Off the main thread the method posts itself and then takes this branch, so the insertion
        // and the f() notification always run on the main thread.
        if (ThreadUtils.isMainThread()) {
            com.himamis.retex.editor.share.c.b_2.b(b, text);
            f();
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    insertText(text);
                }
            });
        }
    }

    @Override
    public void onInsertText(String text) {
        insertText(text);
        // When the insertion is posted, l() may run before the text is inserted.
        l();
    }

    @Override
    public org.obnenex.keyboard.android.KeyboardType getKeyboardType() {
        return keyboardType;
    }

    public void setKeyboardType(org.obnenex.keyboard.android.KeyboardType keyboardType) {
        this.keyboardType = keyboardType;
    }

    public void sendArrowKey(int direction) {
        int keyDirection = 0;
        // Any direction other than 0 (left) or 1 (right) sends key code 0.
        switch (direction) {
            case 0:
                keyDirection = KeyEvent.KEYCODE_DPAD_LEFT;
                break;
            case 1:
                keyDirection = KeyEvent.KEYCODE_DPAD_RIGHT;
                break;
        }
        if (ThreadUtils.isMainThread()) {
            dispatchKey(keyDirection);
        } else {
            // The value is copied into a final local so the anonymous Runnable can capture it.
            final int keyCode = keyDirection;
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    dispatchKey(keyCode);
                }
            });
        }
    }

    void dispatchKey(int keyCode) {
        // Only an ACTION_DOWN event is built and sent through the view's normal key dispatch.
        KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
        dispatchKeyEvent(event);
        l();
    }

    void sendBackspace() {
        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
        dispatchKeyEvent(downEvent);
        l();
        // Unlike dispatchKey, the input listeners are notified here because the delete changes the
        // content.
        f();
    }

    public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
        editorActionListener = l;
    }

    public String getText() {
        // Returns the serialized formula, which need not match the text given to setText.
        return getSerializedFormula();
    }

    public void setText(CharSequence text) {
        // Nothing is set until the internal math field exists; text that fails to parse is ignored
        // and the old formula stays, yet the observer still gets a label update below.
        if (getMathFieldInternal() != null) {
            try {
                MathFormula formula = (new com.himamis.retex.editor.share.d.a.b_2(getMetaModel())).a(text.toString());
                setFormula(formula);
                f();
            } catch (com.himamis.retex.editor.share.d.a.a_2 ignored) {
            }
        }
        if (inputObserver != null) {
            inputObserver.requestLabelUpdate();
        }
    }

    void setInputObserver(InputObserver observer) {
        inputObserver = observer;
    }

    private boolean isDefaultKeyboardState() {
        return keyboardState == DEFAULT_STATE;
    }

    @Override
    public boolean hasOverlappingRendering() {
        // Returning false lets the framework apply alpha to this view without an offscreen buffer.
        return false;
    }

    /**
     * Whether the keyboard should stay open after enter is pressed.
     *
     * @return true to keep the keyboard open.
     */
    protected boolean shouldSkipKeyboard() {
        // With false, onEnter closes the keyboard whenever the input had focus; subclasses return
        // true to keep it open.
        return false;
    }

    /**
     * Notified whenever the content of the input changes.
     */
    public interface InputListener {
        /**
         * Called from f() on the thread that changed the content.
         */
        void onInputChanged(GgbInput input);
    }

}
