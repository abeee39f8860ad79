/*
 * Actions that act on the input row; each receives the controller, that row's view holder and its
 * input field, so it can reconfigure them.
 */
package com.meltevia.android.android.fragment.algebra.actions;

import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;
import com.meltevia.android.android.fragment.algebra.AlgebraViewHolder;
import com.meltevia.android.gui.input.AlgebraInputField;

public interface InputAction extends ActionBase {
    void execute(AlgebraControllerA controller, AlgebraViewHolder row, AlgebraInputField input);
}
