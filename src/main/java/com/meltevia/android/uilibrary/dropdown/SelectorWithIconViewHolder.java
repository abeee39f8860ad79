package com.meltevia.android.uilibrary.dropdown;

import android.support.v7.widget.RecyclerView;

/**
 * A {@link RecyclerView.ViewHolder} that wraps a {@link SelectorWithIcon}.
 */
public final class SelectorWithIconViewHolder extends RecyclerView.ViewHolder {
    /**
     * The same view that the superclass keeps as itemView.
     */
    public SelectorWithIcon selectorWithIcon;

    /**
     * Creates a <code>SelectorWithIconViewHolder</code> that wraps the given
     * {@link SelectorWithIcon} view. The <code>selectorWithIcon</code> will
     * be used as the {@link #itemView} of the {@link RecyclerView.ViewHolder} superclass.
     *
     * @param selectorWithIcon The view that the view holder should hold
     */
    public SelectorWithIconViewHolder(SelectorWithIcon selectorWithIcon) {
        super(selectorWithIcon);
        // Stored in a typed field so callers need no cast from itemView.
        this.selectorWithIcon = selectorWithIcon;
    }
}
