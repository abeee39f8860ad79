package com.meltevia.android.gui.input;

/**
 * A math input that the command help works with: it reads the word at the cursor from the
 * editor state, and later puts the chosen command there.
 */
public interface InputBar {

    /** Called before the command help opens. */
    void prepareForCommandHelp();

    /** Types characters into the editor state. */
    com.himamis.retex.editor.share.a.InputController getInputController();

    /** The editor state: the formula, the node with the cursor and the cursor offset. */
    com.himamis.retex.editor.share.a.c getEditorState();

    /** Inserts the text at the cursor. */
    void insertString(String text);

    /** Draws the formula again after the editor state was changed. */
    void updateEditor();

    /**
     * The signature matches View.requestFocus, so a view that implements this interface already
     * has the method.
     */
    boolean requestFocus();
}
