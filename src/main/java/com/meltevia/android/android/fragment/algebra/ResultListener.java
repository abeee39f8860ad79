/*
 * Passes each array of processing results unchanged to the controller's result handler.
 */
package com.meltevia.android.android.fragment.algebra;

final class ResultListener implements org.obnenex.common.p.b_2<org.obnenex.common.kernel.m.s[]> {
	final AlgebraControllerA controller;

	ResultListener(AlgebraControllerA controller) {
		this.controller = controller;
	}

	@Override
	public final void a(org.obnenex.common.kernel.m.s[] result) {
		controller.resultHandler.a(result);
	}
}
