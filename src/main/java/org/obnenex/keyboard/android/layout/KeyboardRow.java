/*
 * A horizontal row in which each key button's layout weight sets its share of the row width.
 */
package org.obnenex.keyboard.android.layout;

import android.content.Context;
import android.widget.LinearLayout;

import java.util.Iterator;

import org.obnenex.keyboard.android.util.ChildViewIterator;
import org.obnenex.keyboard.android.view.KeyButtonView;

/**
 * Horizontal row of key buttons.
 */
public final class KeyboardRow extends LinearLayout implements Iterable<KeyButtonView> {
  public KeyboardRow(Context context, float rowWeight) {
    super(context);
    // Key weights are measured against this sum; with a sum of 10, a key of weight 1.5 takes 15%
    // of the width.
    setWeightSum(rowWeight);
    setOrientation(LinearLayout.HORIZONTAL);
  }

  @Override
  public final Iterator<KeyButtonView> iterator() {
    return new ChildViewIterator<>(this);
  }
}
