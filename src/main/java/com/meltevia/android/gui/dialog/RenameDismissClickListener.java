/*
 * Forwards a click to RenameDialogFragment.close; it is the listener left on the cancel button, so
 * cancelling dismisses the dialog and reports false.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class RenameDismissClickListener implements View.OnClickListener {
   final RenameDialogFragment dialog;

   RenameDismissClickListener(RenameDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.close();
   }
}
