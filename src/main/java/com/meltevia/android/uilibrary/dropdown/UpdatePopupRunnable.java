/*
 * Posted when showAsDropDown finds overflow. It shrinks the inner frame's margins by the overflow
 * amounts, moves the shown window to the computed offsets, and reveals the content hidden before
 * posting.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.view.View;

final class UpdatePopupRunnable implements Runnable {
  final DropdownPopup popup;
  final View anchor;

  UpdatePopupRunnable(DropdownPopup popup, View anchor) {
    this.popup = popup;
    this.anchor = anchor;
  }

  @Override public final void run() {
    // E.g. marginTop 16 with topOverflow 8 leaves an 8px top margin.
    popup.setMargins(popup.marginTop - popup.topOverflow, popup.marginBottom - popup.bottomOverflow);
    popup.update(anchor, popup.xOffset, popup.yOffset, -1, -1);

    popup.contentView.setVisibility(View.VISIBLE);
  }
}
