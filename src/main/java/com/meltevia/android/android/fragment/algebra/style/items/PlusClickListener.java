/*
 * Click listener for a row's plus button that passes the clicked view and its row holder to the
 * owning adapter's current controller, read at click time and skipped when null.
 */
package com.meltevia.android.android.fragment.algebra.style.items;

import android.view.View;

import com.meltevia.android.android.fragment.algebra.AlgebraViewHolder;

final class PlusClickListener implements View.OnClickListener {
    final ItemViewAdapter owner;
    final AlgebraViewHolder item;

    PlusClickListener(ItemViewAdapter owner, AlgebraViewHolder item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(final View view) {
        if (owner.controller != null) {
            owner.controller.onPlusClick(view, item);
        }
    }
}
