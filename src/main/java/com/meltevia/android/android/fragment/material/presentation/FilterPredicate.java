/*
 * Accepts a Material only when the adapter's app reports matchesCurrentApp for it; any other
 * object type fails the cast.
 */
package com.meltevia.android.android.fragment.material.presentation;

public final class FilterPredicate implements org.apache.commons.collections4.Predicate {

	final MaterialListAdapter adapter;

	public FilterPredicate(MaterialListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final boolean evaluate(Object object) {
		// The adapter's app field must already be set, as MaterialAdapterFactory does.
		org.obnenex.common.move.ggtapi.models.Material item = (org.obnenex.common.move.ggtapi.models.Material) object;
		return adapter.app.matchesCurrentApp(item);
	}
}
