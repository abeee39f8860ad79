/*
 * Base RecyclerView adapter for dropdown rows that tracks one selected position and shows it as
 * activated. Subclasses supply the layout, the binding and the row height dimension. Every row
 * shares one click listener. It reads the position tag set in onBindViewHolder, updates the
 * selection and reports it to the ItemSelectListener given to the constructor, such as
 * DropdownPopup.
 */
package com.meltevia.android.uilibrary.dropdown;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

abstract class SelectorAdapter extends RecyclerView.Adapter {
  /**
   * NO_POSITION means nothing is selected.
   */
  private int selectedPosition = RecyclerView.NO_POSITION;
  private ItemClickListener clickListener;
  private ItemSelectListener listener;

  SelectorAdapter(ItemSelectListener listener) {
    this.listener = listener;
    this.clickListener = new ItemClickListener();
  }

  final void setSelectedPosition(int position) {
    // An unchanged position does nothing. Otherwise both the old and new rows rebind, so only the
    // new one stays activated.
    if (selectedPosition == position) return;

    int oldSelectedPosition = selectedPosition;
    selectedPosition = position;
    if (oldSelectedPosition != RecyclerView.NO_POSITION) {
      notifyItemChanged(oldSelectedPosition);
    }
    notifyItemChanged(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(getItemLayout(viewType), parent, false);
    view.setOnClickListener(clickListener);

    return new ItemViewHolder(view);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    bindItem(itemViewHolder, position);

    // The position is stored as the tag for ItemClickListener. Every bind refreshes it because
    // holders are reused for other positions.
    itemViewHolder.root.setTag(position);
    if (position == selectedPosition) {
      itemViewHolder.root.setActivated(true);
    } else {
      itemViewHolder.root.setActivated(false);
    }
  }

  abstract int getItemLayout(int viewType);

  abstract void bindItem(ItemViewHolder holder, int position);

  abstract int getMinHeight();

  final class ItemClickListener implements View.OnClickListener {
    @Override public final void onClick(View view) {
      int pos = (Integer) view.getTag();
      // The adapter's selection changes before the listener runs, so rows are already re-marked
      // when the popup acts on it.
      setSelectedPosition(pos);
      listener.onItemSelected(pos);
    }
  }

  public static final class ItemViewHolder extends RecyclerView.ViewHolder {
    View root;

    public ItemViewHolder(View itemView) {
      super(itemView);
      this.root = itemView;
    }
  }
}
