/*
 * Forwards a click on the done button to RenameDialogFragment.save, which stores the typed title
 * and starts saving.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class RenameConfirmClickListener implements View.OnClickListener {
   final RenameDialogFragment dialog;

   RenameConfirmClickListener(RenameDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.save();
   }
}
