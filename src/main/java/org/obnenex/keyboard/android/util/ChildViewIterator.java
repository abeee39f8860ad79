package org.obnenex.keyboard.android.util;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 *  Allows iteration by foreach for all child views added inside this view group
 *
 * @param <T> is the type of View that the container holds
 */
public final class ChildViewIterator<T extends View> implements Iterator {

  private ViewGroup parentView;
  private int index = 0;

  /**
   * Create an iterator object
   *
   * @param parent the view group whose children are iterated
   */
  public ChildViewIterator(ViewGroup parent) {
    parentView = parent;
  }

  @Override
  public final boolean hasNext() {
    // The child count is read again on each call, so views added during iteration are included.
    return index < parentView.getChildCount();
  }

  @Override
  public final Object next() {
    // Callers must check hasNext first. The cast to T happens in the caller's for-each.
    return parentView.getChildAt(index++);
  }
}
