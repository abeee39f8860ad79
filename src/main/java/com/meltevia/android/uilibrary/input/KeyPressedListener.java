/*
 * Receives each key event that FormulaInput passes on from a(event).
 */
package com.meltevia.android.uilibrary.input;

public interface  KeyPressedListener {
    void onKeyPressed(com.himamis.retex.editor.share.event.a_2 event);
}
