/*
 * Posted to the list on the first show and run later from its message queue. It scrolls to the
 * selected row only when the list can scroll in either direction.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.view.View;

final class ShowPopupRunnable implements Runnable {
  final DropdownPopup popup;
  final View anchor;

  ShowPopupRunnable(DropdownPopup popup, View anchor) {
    this.popup = popup;
    this.anchor = anchor;
  }

  @Override public final void run() {
    if (popup.recyclerView.canScrollVertically(-1)
        || popup.recyclerView.canScrollVertically(1)) {
      popup.scrollToSelected(anchor);
    }
  }
}
