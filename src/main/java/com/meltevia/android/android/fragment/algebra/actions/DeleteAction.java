/*
 * Menu action that removes a chosen element through the controller, or, when no element is given,
 * resets the last row's input and refreshes the list; it has no icon.
 */
package com.meltevia.android.android.fragment.algebra.actions;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.meltevia.android.android.fragment.algebra.AlgebraAdapter;
import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;
import com.meltevia.android.android.fragment.algebra.AlgebraViewHolder;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.main.s;

public final class DeleteAction implements ElementAction {
    @Override
    public final String getTitle(s localization) {
        return localization.b("Delete");
    }

    @Override
    public final void execute(AlgebraControllerA controller, GeoElement element) {
        // A null element stands for the last row of the list, not a stored element, so that row's
        // position is used; for example, 5 items gives position 4.
        if (element == null) {
            if (controller.fragment != null) {
                final int last = controller.fragment.getAdapter().getItemCount() - 1;
                final AlgebraViewHolder row = controller.fragment.getViewHolder(last);
                // The holder is null-checked so an unbound row is skipped, and the adapter refresh
                // below runs either way.
                if (row != null) {
                    row.input.setFormulaFromString();
                    AlgebraAdapter.refreshRow(row);
                }

                controller.fragment.refreshAdapter();
            }

        } else {
            controller.deleteElement(element);
        }
    }

    @Override
    public final Drawable getIcon(Context context) {
        return null;
    }
}
