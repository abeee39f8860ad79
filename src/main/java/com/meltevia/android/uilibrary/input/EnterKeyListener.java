package com.meltevia.android.uilibrary.input;

/**
 * Receives the serialized formula when enter is pressed in an input.
 */
public interface EnterKeyListener {

    /**
     * Called when the enter key is pressed in the input.
     *
     * @param event Data class containing the formula as string
     */
    void onEnterKeyPressed(EnterEvent event);

    /**
     * Holds the serialized formula passed with an enter key event.
     */
    final class EnterEvent {
        public String formula;

        public EnterEvent(String formula) {
            // Holds the formula text as returned by getSerializedFormula at the time of the key
            // press.
            this.formula = formula;
        }
    }

}
