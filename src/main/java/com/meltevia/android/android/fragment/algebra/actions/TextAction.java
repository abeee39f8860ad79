/*
 * Input-row menu action that switches the row to text entry by setting inputType 1 and the letter
 * keyboard, mirroring ExpressionAction with a quote icon.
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

public final class TextAction implements InputAction {
    @Override
    public final String getTitle(s localization) {
        return localization.b("Text");
    }

    @Override
    public final Drawable getIcon(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.ic_format_quote_black_24dp);
    }

    @Override
    public final void execute(AlgebraControllerA controller, AlgebraViewHolder row, AlgebraInputField input) {
        // 1 marks text input on the shared controller field that ExpressionAction sets to 0.
        controller.inputType = 1;
        // Same order as ExpressionAction: focus off, formula reset, ABC keyboard set, then focus
        // back, so the keyboard change is in place when the field refocuses.
        input.clearFocus();
        input.setFormulaFromString();
        input.setKeyboardType(KeyboardType.ABC);
        input.requestFocus();
    }
}
