/*
 * Watches the title field of RenameDialogFragment and, after every edit, calls updateSaveButton so
 * the done button is enabled only when the text is not empty.
 */
package com.meltevia.android.gui.dialog;

import android.text.Editable;
import android.text.TextWatcher;

final class TitleTextWatcher implements TextWatcher {
   final RenameDialogFragment dialog;

   TitleTextWatcher(RenameDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void afterTextChanged(Editable text) {
      this.dialog.updateSaveButton(text);
   }

   /**
    * Only the final text decides the button state, so the before and during callbacks do nothing.
    */
   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
   }
}
