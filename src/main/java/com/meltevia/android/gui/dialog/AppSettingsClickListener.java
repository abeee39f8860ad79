/*
 * Opens the system app-details settings screen for this app's own package when its view is
 * clicked, then dismisses the InfoDialogFragment it belongs to.
 */
package com.meltevia.android.gui.dialog;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

final class AppSettingsClickListener implements View.OnClickListener {
   final InfoDialogFragment dialog;

   AppSettingsClickListener(InfoDialogFragment dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      Uri uri = Uri.fromParts("package", this.dialog.getActivity().getPackageName(), null);
      Intent intent = new Intent();
      intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
      intent.setData(uri);
      this.dialog.startActivity(intent);
      this.dialog.dismiss();
   }
}
