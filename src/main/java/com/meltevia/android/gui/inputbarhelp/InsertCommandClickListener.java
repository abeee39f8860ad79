/*
 * Forwards clicks on the insert button to the fragment's insertCommand.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.view.View;

final class InsertCommandClickListener implements View.OnClickListener {
    final InsertCommandFragment fragment;

    InsertCommandClickListener(InsertCommandFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View view) {
        fragment.insertCommand();
    }
}
