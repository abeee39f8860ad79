// Stand-in for the maker's formula editor: the editing core behind the editor view. It holds the
// formula, the editor state with the cursor, and the input controller.
package com.himamis.retex.editor.share.a;

import com.himamis.retex.editor.share.model.MathFormula;

public class MathFieldInternal {

    private final com.himamis.retex.editor.a.a_2 view;
    private final c state = new c();

    /** The input controller. */
    public final InputController b = new InputController();
    /** The formula being edited. */
    public MathFormula e;

    public MathFieldInternal(com.himamis.retex.editor.a.a_2 view) {
        this.view = view;
        a(MathFormula.a(com.himamis.retex.editor.a.a_2.a));
    }

    /** Loads a formula, with the cursor at its end. */
    public void a(MathFormula formula) {
        e = formula;
        state.b = formula.b;
        state.c = formula.b;
        state.d = formula.b.g();
        a(false);
    }

    /** Redraws the view; with notify set it also reports a content change. */
    public void a(boolean notify) {
        view.requestLayout();
        view.invalidate();
        if (notify) {
            view.f();
        }
    }

    public c getState() {
        return state;
    }

    /** Types text at the cursor. */
    public void type(String text) {
        for (int i = 0; i < text.length(); i++) {
            b.c(state, text.charAt(i));
        }
    }

    /** Deletes the character before the cursor; false if there is none. */
    public boolean backspace() {
        state.a(state.d);
        if (state.d == 0) {
            return false;
        }
        state.c.b(--state.d);
        return true;
    }

    public void left() {
        state.a(state.d - 1);
    }

    public void right() {
        state.a(state.d + 1);
    }

    /** Replaces the whole formula text, with the cursor at its end. */
    public void setText(String text) {
        MathFormula formula = MathFormula.a(com.himamis.retex.editor.a.a_2.a);
        formula.b.insert(0, text);
        a(formula);
    }

    public String getText() {
        return e.b.getText();
    }
}
