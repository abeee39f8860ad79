package com.meltevia.android.gui.formula;

/**
 * Holds the dialog whose value a callback applies to what the tool selected (the dialog's
 * selection: the points, the elements and the view).
 */
final class FormulaPresenter {

    final SimpleInputDialog dialog;

    /**
     * The dialog is kept by reference, so changes to its selection are seen through it.
     */
    FormulaPresenter(SimpleInputDialog dialog) {
        this.dialog = dialog;
    }
}
