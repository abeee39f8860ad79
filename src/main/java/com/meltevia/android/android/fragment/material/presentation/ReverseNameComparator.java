/*
 * Orders Material objects descending by the value of a(), because compare swaps its arguments.
 */
package com.meltevia.android.android.fragment.material.presentation;

import java.util.Comparator;

final class ReverseNameComparator implements Comparator {

	final MaterialListAdapter adapter;

	ReverseNameComparator(MaterialListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		org.obnenex.common.move.ggtapi.models.Material m1 = (org.obnenex.common.move.ggtapi.models.Material) o1;
		org.obnenex.common.move.ggtapi.models.Material m2 = (org.obnenex.common.move.ggtapi.models.Material) o2;
		// Example: with a() values "a" and "b", the result is positive, so "b" sorts first.
		return m2.a().compareTo(m1.a());
	}
}
