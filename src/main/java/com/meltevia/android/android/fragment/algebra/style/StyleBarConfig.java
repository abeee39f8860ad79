/*
 * Holds the row item builder and two drawable resource ids, defaulting to the arrow and symbolic
 * toggle icons.
 */
package com.meltevia.android.android.fragment.algebra.style;

import com.meltevia.android.android.fragment.algebra.style.items.ItemViewBuilder;
import com.meltevia.android.res.R;

public final class StyleBarConfig {
    /**
     * Null until a caller assigns it.
     */
    public ItemViewBuilder controller;

    public int arrowIcon = R.drawable.arrow_black;
    public int symbolicToggleIcon = R.drawable.mode_toggle_symbolic_white;
}
