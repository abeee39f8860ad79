/*
 * Forwards a click to SaveChangesDialogFragment.discard; that fragment leaves this listener on its
 * cancel button.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

final class DiscardClickListener implements View.OnClickListener {
   final SaveChangesDialogFragment dialog;

   DiscardClickListener(SaveChangesDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.discard();
   }
}
