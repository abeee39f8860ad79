/*
 * Accepts any value, including null, and returns with no side effects, so callers can invoke it
 * for any outcome.
 */
package com.meltevia.android.gui.formula;

/**
 * A Callback that does nothing.
 */
final class NoOpCallback implements org.obnenex.common.p.b_2 {
	
	final FormulaEnterListener listener;
	
	NoOpCallback (final FormulaEnterListener formulaEnterListener) {
		
		listener = formulaEnterListener;

	}
	
	@Override
	public final void a(final Object o) {}

}
