/*
 * Input-row menu action that switches the row to expression entry by setting inputType 0 and the
 * numeric keyboard, with an expression icon.
 */
package com.meltevia.android.android.fragment.algebra.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;
import com.meltevia.android.android.fragment.algebra.AlgebraViewHolder;
import com.meltevia.android.gui.input.AlgebraInputField;
import com.meltevia.android.res.R;

import org.obnenex.common.main.s;
import org.obnenex.keyboard.android.KeyboardType;

public final class ExpressionAction implements InputAction {
    @Override
    public final String getTitle(s localization) {
        return localization.b("Expression");
    }

    @Override
    public final Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.expression);
    }

    @Override
    public final void execute(AlgebraControllerA controller, AlgebraViewHolder row, AlgebraInputField input) {
        // 0 marks expression input on the shared controller field; TextAction writes 1 to the same
        // field.
        controller.inputType = 0;
        // Focus is dropped before the formula reset and keyboard switch and requested again last,
        // so the field regains focus with the NUMBERS keyboard already set.
        input.clearFocus();
        input.setFormulaFromString();
        input.setKeyboardType(KeyboardType.NUMBERS);
        input.requestFocus();
    }
}
