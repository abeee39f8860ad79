package com.meltevia.android.uilibrary.dropdown;

import android.view.View;

/**
 * Receives item click events of a selector.
 */
public interface ItemClickListener {
    /**
     * Receive item click events of a selector.
     *
     * @param v        The source of click
     * @param position The position of the selected item
     */
    void onItemClick(View v, int position);
}
