/*
 * Logic for the dialog that names and saves the controller's current model. fillTitle seeds the
 * text field, and updateSaveButton keeps the done button disabled while the field is empty. save
 * writes the title into the model and hands the encoded result to a permission request, while
 * close and cancel report false to cancelCallback. RenameDialogFragment supplies the views and the
 * controller.
 */
package com.meltevia.android.gui.dialog;

import android.Manifest;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;

import com.meltevia.android.main.MainController;
import com.meltevia.android.main.SaveFileCallback;

public class RenameDialogBase extends BaseDialogFragment {
   protected String initialTitle;
   /**
    * Receives false when the dialog is closed or cancelled, and is passed to SaveFileCallback when
    * saving.
    */
   public org.obnenex.common.p.b_2<Boolean> cancelCallback;
   protected MainController controller;
   public com.meltevia.android.gui.dialog.listener.ExamDialogListener resultCallback;
   protected TextInputLayout titleLayout;

   public final void bindTexts() {
      this.titleView.setText(app.localize("Save"));
      this.titleLayout.setHint(app.localize("Title"));
   }

   /**
    * A non-empty initial title such as "Notes" is shown with the cursor after its 5th character;
    * otherwise the localized "Untitled" is shown fully selected, so typing replaces it.
    */
   public final void fillTitle() {
      if(this.initialTitle != null && !this.initialTitle.equals("")) {
         this.titleLayout.getEditText().setText(this.initialTitle);
         this.titleLayout.getEditText().setSelection(this.initialTitle.length());
      } else {
         this.titleLayout.getEditText().setText(app.localize("Untitled"));
         this.titleLayout.getEditText().selectAll();
      }

   }

   final void attachCallback() {
      this.controller.dialogListener = this.resultCallback;
   }

   @Override
   public final void close() {
      this.dismiss();
      this.notifyCancelled();
   }

   public final void save() {
      String title = this.titleLayout.getEditText().getText().toString();
      this.controller.showSaving();
      MainController mainController = this.controller;
      org.obnenex.common.p.b_2<Boolean> callback = this.cancelCallback;
      org.obnenex.common.move.ggtapi.models.h file = mainController.state.model;
      int userId = mainController.session.b().c();
      // A changed title resets a, G, h and T, with h set to the current session's user id; an
      // unchanged title keeps them.
      if(!title.equals(file.b)) {
         file.a = 0;
         file.G = -1;
         file.h = userId;
         file.T = null;
      }

      file.b = title;
      String encoded = mainController.encodeConstruction(file, true);
      // The save goes on in SaveFileCallback, which is handed to the write-external-storage
      // permission request together with the file, the encoded model and cancelCallback.
      mainController.permissions.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new SaveFileCallback(mainController, file, encoded, callback));
      this.dismiss();
   }

   @Override
   public void onCancel(DialogInterface dialog) {
      super.onCancel(dialog);
      this.notifyCancelled();
   }

   /**
    * A title of length 0 disables the done button; any character enables it.
    */
   public final void updateSaveButton(Editable text) {
      this.doneButton.setEnabled(text.length() != 0);
   }

   private void notifyCancelled() {
      if(this.cancelCallback != null) {
         this.cancelCallback.a(Boolean.valueOf(false));
      }

   }
}
