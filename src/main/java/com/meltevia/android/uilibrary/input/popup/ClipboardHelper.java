package com.meltevia.android.uilibrary.input.popup;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and writes the system clipboard for the copy/paste popup.
 */
public final class ClipboardHelper {

    public final ClipboardManager clipboardManager;

    public ClipboardHelper(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * Puts the text on the clipboard as plain text.
     */
    public void copy(String text) {
        // The label "formula" only describes the clip; what pastes is the text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("formula", text));
    }
}
