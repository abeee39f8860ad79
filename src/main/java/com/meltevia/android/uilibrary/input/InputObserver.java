/*
 * Callbacks MaterialInput registers with its GgbInput to refresh its clear button and label.
 */
package com.meltevia.android.uilibrary.input;

public interface InputObserver {
    void updateClearButton();
    void requestLabelUpdate();
}
