/*
 * Forwards a click to RenameDialogFragment.close, which dismisses the dialog and reports false to
 * cancelCallback.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class RenameCancelClickListener implements View.OnClickListener {
   final RenameDialogFragment dialog;

   RenameCancelClickListener(RenameDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.close();
   }
}
