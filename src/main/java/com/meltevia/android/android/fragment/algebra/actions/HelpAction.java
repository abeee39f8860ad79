/*
 * Input-row menu action with a help icon that hands the input field and its row holder to the
 * controller's static help display.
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

public final class HelpAction implements InputAction {
    @Override
    public final String getTitle(s localization) {
        return localization.b("Help");
    }

    @Override
    public final Drawable getIcon(Context context) {
        // The icon is a resource drawable resolved through ContextCompat against the given
        // context, so that context's theme applies.
        return ContextCompat.getDrawable(context, R.drawable.ic_help_outline_black_24dp);
    }

    @Override
    public final void execute(AlgebraControllerA controller, AlgebraViewHolder row, AlgebraInputField input) {
        AlgebraControllerA.showHelp(input, row);
    }
}
