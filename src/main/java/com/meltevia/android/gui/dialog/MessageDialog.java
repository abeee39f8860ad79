package com.meltevia.android.gui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.meltevia.android.main.AppProvider;

/**
 * A message with a title and an OK button. Create it through builder().
 */
public class MessageDialog extends AppDialogFragment {

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        return new AlertDialog.Builder(getActivity()).setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(AppProvider.getApp(getActivity()).localize("OK"), null).create();
    }

    public static final class Builder
            extends org.androidannotations.api.builder.FragmentBuilder<Builder, MessageDialog> {

        @Override
        public MessageDialog build() {
            MessageDialog dialog = new MessageDialog();
            dialog.setArguments(args);
            return dialog;
        }

        public Builder setTitle(String title) {
            args.putString("title", title);
            return this;
        }

        public Builder setMessage(String message) {
            args.putString("message", message);
            return this;
        }
    }
}
