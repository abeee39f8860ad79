/*
 * A RecyclerView holder whose whole item view is a TextView, exposed as textView for binding.
 */
package com.meltevia.android.uilibrary.textholder;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {
  public TextView textView;

  public TextViewHolder(TextView itemView) {
    super(itemView);
    this.textView = itemView;
  }
}
