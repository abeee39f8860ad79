package com.meltevia.android.uilibrary.input;

/**
 * Called when the ans key is pressed in a GgbInput.
 */
public interface AnsListener {
    void onAnsKeyPressed(final GgbInput input);
}
