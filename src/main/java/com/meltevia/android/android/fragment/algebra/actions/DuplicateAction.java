/*
 * Menu action that places an element's text into the input row through the fragment, applied once
 * the input is visible; nothing happens while the controller has no fragment.
 */
package com.meltevia.android.android.fragment.algebra.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;

import org.obnenex.common.kernel.bn;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.main.s;

public final class DuplicateAction implements ElementAction {
    @Override
    public final String getTitle(s localization) {
        return localization.b("Duplicate");
    }

    @Override
    public final void execute(AlgebraControllerA controller, GeoElement element) {
        if (controller.fragment != null) {
            // Uses element.by() when element.n(bn.q) is the empty string, else element.i(bn.F); a
            // null result from n takes the second branch, since "".equals(null) is false.
            String returnText = "".equals(element.n(bn.q)) ? element.by() :
                    element.i(bn.F);
            controller.fragment.setFormulaWhenVisible(returnText);
        }
    }

    @Override
    public final Drawable getIcon(Context context) {
        return null;
    }
}
