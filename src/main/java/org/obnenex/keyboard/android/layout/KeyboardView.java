/*
 * A vertical container holding the keyboard rows, with themed background and padding, whose
 * children can be walked as rows.
 */
package org.obnenex.keyboard.android.layout;

import android.content.Context;
import android.content.res.Resources;
import android.widget.LinearLayout;

import java.util.Iterator;

import org.obnenex.keyboard.android.R;
import org.obnenex.keyboard.android.util.ChildViewIterator;

/**
 * Vertical container of the keyboard rows.
 */
public final class KeyboardView extends LinearLayout implements Iterable<KeyboardRow> {

  public KeyboardView(Context context) {
    super(context);

    this.setOrientation(LinearLayout.VERTICAL);
    this.setBackgroundResource(R.drawable.keyboard_background);
    Resources r = this.getResources();
    int verticalMargin = r.getDimensionPixelSize(R.dimen.keyboard_vertical_padding);
    int horizontalMargin = r.getDimensionPixelSize(R.dimen.keyboard_horizontal_padding);
    // The bottom padding reuses the vertical dimension, so top and bottom are equal.
    this.setPadding(horizontalMargin, verticalMargin, horizontalMargin, r.getDimensionPixelSize(R.dimen.keyboard_vertical_padding));
  }

  @Override
  public final Iterator<KeyboardRow> iterator() {
    // Each child is cast to KeyboardRow as it is returned, so a child of another type fails there
    // with ClassCastException.
    return new ChildViewIterator<>(this);
  }
}
