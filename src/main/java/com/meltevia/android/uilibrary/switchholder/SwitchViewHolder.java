/*
 * A RecyclerView holder whose whole item view is a SwitchCompat, exposed as switchView so binders
 * need no cast.
 */
package com.meltevia.android.uilibrary.switchholder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

public final class SwitchViewHolder extends RecyclerView.ViewHolder {
  public SwitchCompat switchView;

  public SwitchViewHolder(SwitchCompat itemView) {
    super(itemView);
    switchView = itemView;
  }
}
