/*
 * A text-only SelectorAdapter: each row is a dropdown_item TextView showing the item at its
 * position, and the row count is the array length.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.widget.TextView;
import com.meltevia.android.uilibrary.R;

final class ItemAdapter extends SelectorAdapter {
  CharSequence[] items;

  ItemAdapter(CharSequence[] items, DropdownPopup listener) {
    super(listener);
    this.items = items;
  }

  @Override final int getItemLayout(int viewType) {
    return R.layout.dropdown_item;
  }

  @Override final void bindItem(ItemViewHolder holder, int position) {
    TextView textView = (TextView) holder.root;
    textView.setText(items[position]);
  }

  @Override final int getMinHeight() {
    // DropdownPopup.setAdapter reads this to size rows, so every offset uses the no-icon height.
    return R.dimen.dropdown_item_minHeightNoIcon;
  }

  @Override public final int getItemCount() {
    return items.length;
  }
}
