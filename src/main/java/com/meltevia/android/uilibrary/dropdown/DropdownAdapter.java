package com.meltevia.android.uilibrary.dropdown;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltevia.android.uilibrary.R;

/**
 * Adapter for the dropdown popup; icons decide the item count, so texts, when not null, must be at
 * least as long as icons.
 */
final class DropdownAdapter extends SelectorAdapter {
    CharSequence[] texts;
    Drawable[] icons;

    DropdownAdapter(CharSequence[] texts, Drawable[] icons,
                    DropdownPopup popup) {
        super(popup);
        this.texts = texts;
        this.icons = icons;
    }

    @Override
    final int getItemLayout(int viewType) {
        // Type 1 inflates the icon-only layout, which has no text view to bind.
        return viewType == 1 ? R.layout.dropdown_item_with_only_icon : R.layout.dropdown_item_with_text_and_icon;
    }

    @Override
    final void bindItem(ItemViewHolder holder, int position) {
        View root = holder.root;

        // Only type 0 layouts hold a text view, so text is set just for them.
        if (getItemViewType(position) == 0)
            ((TextView) root.findViewById(R.id.dropdown_text)).setText(texts[position]);

        ((ImageView) root.findViewById(R.id.dropdown_icon)).setImageDrawable(icons[position]);
    }

    @Override
    final int getMinHeight() {
        return R.dimen.dropdown_item_minHeight;
    }

    @Override
    public final int getItemCount() {
        // The icon array fixes the number of rows; a null icons array is not allowed here.
        return icons.length;
    }

    /**
     * Items without text use the icon-only layout (type 1), the others the
     * text and icon layout (type 0).
     *
     * @param position position to query
     * @return the view type of the item at <code>position</code>
     */
    @Override
    public final int getItemViewType(int position) {
        // A null texts array makes every item icon-only.
        if (this.texts == null)
            return 1;
        return texts[position] == null ? 1 : 0;
    }
}
