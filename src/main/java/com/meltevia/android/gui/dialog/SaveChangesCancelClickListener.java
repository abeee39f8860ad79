/*
 * Click listener that holds the save-changes dialog and calls its close() on every click, ignoring
 * the clicked view.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

/**
 * Calls close() on the save-changes dialog.
 */
final class SaveChangesCancelClickListener implements View.OnClickListener {
   final SaveChangesDialogFragment dialog;

   SaveChangesCancelClickListener(SaveChangesDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.close();
   }
}
