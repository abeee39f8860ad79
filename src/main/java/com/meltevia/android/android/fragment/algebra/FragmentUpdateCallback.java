/*
 * Callback that applies one stored formula text to the fragment when executed.
 */
package com.meltevia.android.android.fragment.algebra;

final class FragmentUpdateCallback implements AlgebraFragment.Callback {
	final AlgebraFragment fragment;
	final String text;

	FragmentUpdateCallback(AlgebraFragment fragment, String text) {
		this.fragment = fragment;
		this.text = text;
	}

	@Override
	public final void execute() {
		this.fragment.applyFormula(this.text);
	}
}
