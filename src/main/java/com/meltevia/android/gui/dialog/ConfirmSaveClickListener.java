/*
 * Forwards a click on the done button to SaveChangesDialogFragment.save, which dismisses the
 * dialog and starts the controller's save for the dialog's mode.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class ConfirmSaveClickListener implements View.OnClickListener {
   final SaveChangesDialogFragment dialog;

   ConfirmSaveClickListener(SaveChangesDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.save();
   }
}
