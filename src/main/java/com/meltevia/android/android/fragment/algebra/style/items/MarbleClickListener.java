/*
 * Click listener for a row marble that hands the marble it was built with to the owning adapter's
 * current controller, read at click time, and does nothing while that controller is null.
 */
package com.meltevia.android.android.fragment.algebra.style.items;

import android.view.View;

import com.meltevia.android.gui.Marble;

final class MarbleClickListener implements View.OnClickListener {
    final ItemViewAdapter owner;
    final Marble marble;

    MarbleClickListener(ItemViewAdapter owner, Marble marble) {
        this.owner = owner;
        this.marble = marble;
    }

    @Override
    public final void onClick(View v) {
        if (owner.controller != null) {
            owner.controller.onMarbleClick(marble);
        }
    }
}
