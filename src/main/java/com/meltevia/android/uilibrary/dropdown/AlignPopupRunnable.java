/*
 * Runs after the content has laid out, posted by DropdownPopup.showAsDropDown when alignEnd is
 * set. It shifts xOffset so the popup's end meets the anchor's end, moves the window with update,
 * and then shows the content that was hidden before posting.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.view.View;
import com.meltevia.android.uilibrary.util.UiUtils;

final class AlignPopupRunnable implements Runnable {
  final DropdownPopup popup;
  final View anchor;

  AlignPopupRunnable(DropdownPopup popup, View anchor) {
    this.popup = popup;
    this.anchor = anchor;
  }

  @Override public final void run() {
    // Align the popup's end with the anchor's end.
    int contentWidth = popup.contentView.getWidth();
    // This is minus the width difference. Content 300px wide over a 100px anchor gives -200, which
    // moves the popup left by the extra width.
    int margin = -(contentWidth - anchor.getWidth());
    popup.xOffset += margin + popup.marginEndPx;
    popup.xOffset -= popup.selectorPadding;
    if (!UiUtils.isPreLollipop()) {
      popup.xOffset += popup.smallOffset;
    }
    popup.update(anchor, popup.xOffset, popup.yOffset, -1, -1);

    popup.contentView.setVisibility(View.VISIBLE);
  }
}
