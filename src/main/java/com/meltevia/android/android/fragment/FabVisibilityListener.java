/*
 * Makes a floating action button end in the state set in the visibility field, even if that field
 * changes during a show or hide: a finished show is reversed when the field is not VISIBLE, and a
 * finished hide is reversed when it is.
 */
package com.meltevia.android.android.fragment;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

final class FabVisibilityListener extends FloatingActionButton.OnVisibilityChangedListener {

    int visibility;

    @Override
    public final void onShown(FloatingActionButton fab) {
        super.onShown(fab);
        if (!isVisible())
            fab.hide(this);
    }

    @Override
    public final void onHidden(FloatingActionButton fab) {
        super.onHidden(fab);
        fab.setVisibility(View.INVISIBLE);
        if (isVisible())
            fab.show(this);
    }

    final boolean isVisible() {
        boolean visible;
        // INVISIBLE, GONE or any other value than VISIBLE counts as not visible.
        if (visibility == View.VISIBLE)
            visible = true;
        else
            visible = false;
        return visible;
    }
}
