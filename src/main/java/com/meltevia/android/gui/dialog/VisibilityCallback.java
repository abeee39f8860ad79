/*
 * Callback that ConfirmListener invokes when the visibility dialog is confirmed.
 */
package com.meltevia.android.gui.dialog;

public interface VisibilityCallback {
    void onConfirm();
}
