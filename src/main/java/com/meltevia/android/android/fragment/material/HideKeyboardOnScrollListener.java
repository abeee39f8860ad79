/*
 * Scroll listener that hides the soft keyboard, using the grid's window token, whenever the
 * RecyclerView's scroll state changes; it does nothing when the input service is unavailable or
 * the fragment's grid is null.
 */
package com.meltevia.android.android.fragment.material;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardOnScrollListener extends RecyclerView.OnScrollListener {

  final MaterialsListFragment fragment;

  HideKeyboardOnScrollListener(MaterialsListFragment materialsListFragment) {
    fragment = materialsListFragment;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

    if (imm != null && fragment.materialGrid != null) {
      imm.hideSoftInputFromWindow(fragment.materialGrid.getWindowToken(), 0);
    }
  }
}
