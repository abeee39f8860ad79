/*
 * Forwards a click on one bound list cell to the adapter's item listener, passing the Material
 * captured at bind time.
 */
package com.meltevia.android.android.fragment.material.presentation;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

	final MaterialListAdapter adapter;
	final org.obnenex.common.move.ggtapi.models.Material item;

	ItemClickListener(MaterialListAdapter adapter, org.obnenex.common.move.ggtapi.models.Material item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		// The listener is read at click time, so one set after binding still receives clicks; with
		// none set, clicks are ignored.
		if (adapter.listener != null) {
			adapter.listener.onItemClick(item);
		}
	}
}
