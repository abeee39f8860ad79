/*
 * Shows a message in a dialog with no title bar and no cancel button; its one visible button,
 * labelled through the app's localize, only closes it.
 */
package com.meltevia.android.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.resources.R;

/**
 * Shows a result, such as the test file chosen on the tests screen, with an OK button.
 */
public class ResultDialog extends Dialog implements View.OnClickListener {

    public ResultDialog(Context context, String message) {
        super(context);
        AppA app = AppProvider.getApp(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_default);
        // The shared default layout carries a title and a cancel action, so both are hidden to
        // leave just the text and the done button.
        findViewById(R.id.title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.dialog_text)).setText(message);
        findViewById(R.id.cancel_action).setVisibility(View.GONE);
        Button done = findViewById(R.id.done_action);
        done.setText(app.localize("OK"));
        done.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }
}
