/*
 * Runnable that adds one stored element to the adapter when it runs, so the addition can be handed
 * to whatever executes the Runnable.
 */
package com.meltevia.android.android.fragment.algebra;

import org.obnenex.common.kernel.geos.GeoElement;

final class ElementSyncRunnable implements Runnable {
	final AlgebraAdapter adapter;
	final GeoElement element;

	ElementSyncRunnable(AlgebraAdapter adapter, GeoElement element) {
		this.adapter = adapter;
		this.element = element;
	}

	@Override
	public final void run() {
		this.adapter.addElement(element);
	}
}
