/*
 * RecyclerView holder whose item view is a MaterialInput, also exposed through a typed field
 * beside itemView.
 */
package com.meltevia.android.uilibrary.input;

import android.support.v7.widget.RecyclerView;

public final class InputViewHolder extends RecyclerView.ViewHolder {
    public MaterialInput input;

    public InputViewHolder(MaterialInput itemView) {
        super(itemView);
        input = itemView;
    }
}
