/*
 * Builds and rebinds the leading cell of an algebra row, which shows a marble for an existing
 * element or a plus button for an empty row. createItemView adds both children, marble at index 0
 * and plus at index 1, and updateItem relies on that order to toggle which one is visible. Click
 * listeners keep a reference to this adapter and read its controller at click time, so
 * setController retargets them without rebuilding any views.
 */
package com.meltevia.android.android.fragment.algebra.style.items;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;
import com.meltevia.android.android.fragment.algebra.AlgebraViewHolder;
import com.meltevia.android.gui.Marble;
import com.meltevia.android.res.R;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.m.s;

public final class ItemViewAdapter implements ItemViewBuilder {
    /**
     * Package-private so the click listeners can read it; while it is null their clicks do
     * nothing.
     */
    AlgebraControllerA controller;

    public ItemViewAdapter(AlgebraControllerA controller) {
        this.controller = controller;
    }

    @Override
    public final void updateItem(ViewGroup parent, GeoElement geo) {
        final Marble marble;
        final ImageButton plus;
        // Children of another type end the update quietly instead of throwing; an absent child
        // comes back from getChildAt as null and is handled by the check below.
        try {
            marble = (Marble) parent.getChildAt(0);
            plus = (ImageButton) parent.getChildAt(1);
        } catch (ClassCastException ex) {
            return;
        }
        if (marble == null || plus == null) {
            return;
        }
        if (geo != null) {
            plus.setVisibility(View.GONE);
            marble.setVisibility(View.VISIBLE);

            // The tag is refreshed so the reused marble carries the element it now shows, which
            // click handling later reads from the view.
            marble.setTag(geo);

            final Marble.MarbleCircle circle = marble.getMarbleCircle();
            circle.setMarbleEnabled(geo.bI());
            circle.setUsed(geo.bU());

            circle.applyElement(geo);
            marble.setQuotesVisibility(org.obnenex.common.h.l.a.d.a((s) geo) && geo.q_());
        } else {
            plus.setVisibility(View.VISIBLE);
            marble.setVisibility(View.GONE);
        }
    }

    @Override
    public final void setController(AlgebraControllerA controller) {
        this.controller = controller;
    }

    @Override
    public final View createItemView(final ViewGroup parent, GeoElement geo, AlgebraViewHolder item) {
        Context context = parent.getContext();

        Marble marble = (Marble) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.algebra_item_marble, parent, false);
        marble.setTag(geo);
        // Order matters: the marble must be child 0 and the plus button child 1 for updateItem to
        // find them.
        parent.addView(marble);
        marble.setOnClickListener(new MarbleClickListener(this, marble));

        ImageButton plusButton = (ImageButton) LayoutInflater.from(context)
                .inflate(R.layout.algebra_item_plus, parent, false);
        plusButton.setClickable(true);
        plusButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_add_black_24dp));
        parent.addView(plusButton);
        plusButton.setOnClickListener(new PlusClickListener(this, item));

        // Set gravity of the cell
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();
        // The cast above requires the parent's layout params to be FrameLayout.LayoutParams;
        // gravity is written into that object in place.
        params.gravity = Gravity.CENTER;

        // Both views are always added to the parent; only the returned one matches geo, for
        // example a null geo returns the plus button.
        return geo != null ? marble : plusButton;
    }
}
