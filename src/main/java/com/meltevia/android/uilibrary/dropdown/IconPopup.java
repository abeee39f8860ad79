/*
 * A DropdownPopup that lists icons with optional labels and aligns to the anchor's end. It keeps
 * one DropdownAdapter whose arrays are swapped in place on later setItems calls.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.content.Context;
import android.graphics.drawable.Drawable;

final class IconPopup extends DropdownPopup {
  private DropdownAdapter iconAdapter;
  IconPopup(Context context) {
    super(context);
    alignEnd = true;
  }

  final void setItems(CharSequence[] texts, Drawable[] icons) {
    if (iconAdapter == null) {
      iconAdapter = new DropdownAdapter(texts, icons, this);
      setAdapter(iconAdapter);
    } else {
      iconAdapter.texts = texts;
      iconAdapter.icons = icons;
      iconAdapter.notifyDataSetChanged();
    }
  }

  final Drawable getIcon(int pos) {
    // -1 means no selection and gives null. Other indexes read the current icon array.
    if (pos == -1) return null;

    return iconAdapter.icons[pos];
  }
}
