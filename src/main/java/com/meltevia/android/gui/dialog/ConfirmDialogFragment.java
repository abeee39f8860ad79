/*
 * Builds a MaterialDialog that the user cannot cancel, showing a title, text, an indeterminate
 * progress indicator and one positive button. The strings are kept in the fragment arguments so
 * they survive recreation, and the button runs ConfirmDialogListener.
 */
package com.meltevia.android.gui.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

public final class ConfirmDialogFragment extends DialogFragment {
   public static ConfirmDialogFragment newInstance(String title, String text, String cancel) {
      ConfirmDialogFragment fragment = new ConfirmDialogFragment();
      Bundle args = new Bundle();
      args.putString("text", text);
      args.putString("title", title);
      args.putString("cancel", cancel);
      fragment.setArguments(args);
      // The fragment is kept across configuration changes, and back presses or outside touches do
      // not cancel it.
      fragment.setRetainInstance(true);
      fragment.setCancelable(false);
      return fragment;
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Bundle args = this.getArguments();
      String text = args.getString("text");
      String title = args.getString("title");
      String cancel = args.getString("cancel");
      return (new com.afollestad.materialdialogs.MaterialDialog.Builder(this.getActivity())).title(title).content(text).cancelable(false).progress(true, 0).positiveText(cancel).onPositive(new ConfirmDialogListener(this)).build();
   }

   @Override
   public final void onDestroyView() {
      // A retained fragment's dialog still holds its dismiss message, which would fire when the
      // view is torn down during recreation and dismiss the fragment; clearing it keeps the dialog
      // open.
      if(this.getDialog() != null && this.getRetainInstance()) {
         this.getDialog().setDismissMessage(null);
      }

      super.onDestroyView();
   }
}
