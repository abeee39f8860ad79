package com.meltevia.android.gui.dialog;

import android.view.View;

/**
 * Dismisses the info dialog directly, without going through close().
 */
final class DismissClickListener2 implements View.OnClickListener {
   final InfoDialogFragment dialog;

   DismissClickListener2(InfoDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
