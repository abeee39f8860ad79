/*
 * Base for the prompt that asks whether to save changes. Saving starts the controller's save for
 * mode; discarding or cancelling passes false to the controller's save callback for that mode.
 * SaveChangesDialogFragment supplies the views and the controller, then calls bindTexts and
 * attachCallback.
 */
package com.meltevia.android.gui.dialog;

import android.content.DialogInterface;
import android.view.WindowManager;

import com.meltevia.android.main.MainController;

public class DiscardChangesDialogFragment extends BaseDialogFragment {
   protected MainController controller;
   public com.meltevia.android.gui.dialog.listener.ExamDialogListener callback;
   /**
    * Chooses which save flow the controller runs; it is passed unchanged to startSave and
    * createSaveCallback.
    */
   public int mode;

   public final void bindTexts() {
      this.messageView.setText(app.localize("DoYouWantToSaveYourChanges"));
      this.doneButton.setText(app.localize("Save"));
      this.cancelButton.setText(app.localize("Discard"));
   }

   final void attachCallback() {
      this.controller.dialogListener = this.callback;
   }

   public final void save() {
      this.dismiss();
      this.controller.startSave(this.mode);
   }

   /**
    * Discard and cancel report false in the same way; a null callback from the controller leaves
    * nobody to notify.
    */
   public final void discard() {
      this.dismiss();
      org.obnenex.common.p.b_2<Boolean> saveCallback = this.controller.createSaveCallback(this.mode);
      if(saveCallback != null) {
         saveCallback.a(Boolean.valueOf(false));
      }

   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      org.obnenex.common.p.b_2<Boolean> saveCallback = this.controller.createSaveCallback(this.mode);
      if(saveCallback != null) {
         saveCallback.a(Boolean.valueOf(false));
      }

   }

   @Override
   public void onDestroyView() {
      // When mode is 11, the controller's auto-save busy state is released here, so it is cleared
      // whether the dialog ended by save, discard or cancel.
      if(this.mode == 11) {
         this.controller.setAutoSaveBusy(false, false);
      }

      super.onDestroyView();
   }

   @Override
   protected final int getSoftInputMode() {
      return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
   }
}
