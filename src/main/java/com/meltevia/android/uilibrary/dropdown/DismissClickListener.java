/*
 * Tapping anywhere on the popup's container, set as this listener, dismisses the popup.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
  final DropdownPopup popup;

  DismissClickListener(DropdownPopup popup) {
    this.popup = popup;
  }

  @Override public final void onClick(View view) {
    popup.dismiss();
  }
}
