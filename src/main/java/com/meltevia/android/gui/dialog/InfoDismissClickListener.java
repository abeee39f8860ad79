/*
 * Click listener that holds its dialog and calls the fragment's dismiss() on every click, ignoring
 * the clicked view.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

/**
 * Dismisses the info dialog directly, without going through close().
 */
final class InfoDismissClickListener implements View.OnClickListener {
   final InfoDialogFragment dialog;

   InfoDismissClickListener(InfoDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
