/*
 * Holds an ActionsRow both as the holder's item view and as a public field for direct access.
 */
package com.meltevia.android.uilibrary.action;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView.ViewHolder used to contain an ActionsRow.
 */
public final class ActionsRowHolder extends RecyclerView.ViewHolder {

	public ActionsRow row;

	public ActionsRowHolder(ActionsRow row) {
		super(row);
		this.row = row;
	}
}
