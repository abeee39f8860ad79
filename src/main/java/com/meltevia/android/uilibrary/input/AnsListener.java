package com.meltevia.android.uilibrary.input;

/**
 * Called when a GgbInput's content changes, for example to toggle a clear button.
 */
public interface AnsListener {
    void onInputChanged(final GgbInput input);
}
