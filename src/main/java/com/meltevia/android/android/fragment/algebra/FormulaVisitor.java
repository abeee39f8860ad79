/*
 * Menu listener bound to a view holder and its input field.
 */
package com.meltevia.android.android.fragment.algebra;

import com.meltevia.android.android.fragment.algebra.menu.MenuActionListener;
import com.meltevia.android.android.fragment.algebra.actions.ActionBase;
import com.meltevia.android.android.fragment.algebra.actions.InputAction;
import com.meltevia.android.gui.input.AlgebraInputField;

final class FormulaVisitor implements MenuActionListener {
	final AlgebraControllerA controller;
	final AlgebraViewHolder holder;
	final AlgebraInputField input;

	FormulaVisitor(AlgebraControllerA controller, AlgebraViewHolder holder,
				   AlgebraInputField input) {
		this.controller = controller;
		this.holder = holder;
		this.input = input;
	}

	/**
	 * Each selected action is cast to InputAction, so any other ActionBase type throws
	 * ClassCastException, and it then runs with the controller, holder and input.
	 */
	@Override
	public final void onItemSelected(ActionBase action) {
		((InputAction) action).execute(controller, holder, input);
	}
}
