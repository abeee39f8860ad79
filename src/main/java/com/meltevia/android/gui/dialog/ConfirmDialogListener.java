/*
 * Handles the positive button of the dialog built by ConfirmDialogFragment by setting the flag
 * app.T.D on the host activity's App.
 */
package com.meltevia.android.gui.dialog;

import android.app.Activity;

import com.meltevia.android.android.activity.MainActivity;

import org.obnenex.common.main.App;

final class ConfirmDialogListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
   final ConfirmDialogFragment fragment;

   ConfirmDialogListener(ConfirmDialogFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
      Activity activity = this.fragment.getActivity();
      // Nothing happens when the host is not a MainActivity or when getApp returns null.
      if(activity instanceof MainActivity) {
         App app = ((MainActivity)activity).getApp();
         if(app != null) {
            app.T.D = true;
         }
      }

   }
}
