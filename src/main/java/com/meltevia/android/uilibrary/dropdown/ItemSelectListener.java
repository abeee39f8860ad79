package com.meltevia.android.uilibrary.dropdown;

/**
 * Callback from the popup when a row is chosen.
 */
interface ItemSelectListener {
    /**
     * Called when the item at the given position is selected.
     * @param position index of selected item
     */
    void onItemSelected(int position);
}
