package com.meltevia.android.uilibrary.dropdown;

import android.support.v7.widget.RecyclerView;

/**
 * A {@link RecyclerView.ViewHolder} that wraps a {@link Selector}.
 */
public final class SelectorViewHolder extends RecyclerView.ViewHolder {
    /**
     * A selector which shows its popup menu when clicked.
     */
    public Selector selector;

    /**
     * Create a <code>SelectorViewHolder</code> that wraps the given
     * {@link Selector} view. The <code>selector</code> will be used as the
     * {@link #itemView} of the {@link RecyclerView.ViewHolder} superclass.
     * @param selector The view that the view holder should hold
     */
    public SelectorViewHolder(Selector selector) {
        // The selector becomes itemView and is also kept in a typed field for direct access.
        super(selector);
        this.selector = selector;
    }
}
