/*
 * Click listener that holds its dialog and closes it through InfoDialogFragment.close() on every
 * click, whichever view was clicked.
 */
package com.meltevia.android.gui.dialog;

import android.view.View;

/**
 * Closes the info dialog through close() rather than dismiss().
 */
final class InfoCancelClickListener implements View.OnClickListener {
   final InfoDialogFragment dialog;

   InfoCancelClickListener(InfoDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.close();
   }
}
