/*
 * List of single-selection rows. addItem creates each row, tags it and routes its clicks to this
 * list. A click selects the clicked row, deselects the others and reports the row's integer tag to
 * the listener.
 */
package com.meltevia.android.gui.properties;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class SingleSelectionList extends LinearLayout implements View.OnClickListener {

    private SingleSelectionListener listener;

    /**
     * Rows in insertion order, used for click matching, tag lookup and enabling.
     */
    private ArrayList<PropertiesRowBase> items = new ArrayList<>();

    public SingleSelectionList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(SingleSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The int tag is boxed to Integer, which onClick and setSelected cast back, so every row added
     * here carries one.
     */
    public final void addItem(int tag, String text) {
        PropertiesRowBase propertiesRowBase = PropertiesRowSingleSelection.create(getContext(), text);
        items.add(propertiesRowBase);
        addView(propertiesRowBase);
        propertiesRowBase.setOnClickListener(this);
        propertiesRowBase.setTag(tag);
    }

    /**
     * Rows are compared to v with equals, so only the clicked row ends up selected. The listener
     * must be set before the first click.
     */
    @Override
    public void onClick(View v) {
        for (PropertiesRowBase view : items) {
            view.setSelected(v.equals(view));
        }
        listener.onItemSelected((Integer) v.getTag());
    }

    /**
     * Only selects rows whose tag matches and never deselects any. If tag 1 is selected and
     * setSelected(2) is called, both rows stay selected, and duplicate tags are all selected.
     */
    public void setSelected(int tag) {
        for (PropertiesRowBase view : items) {
            if ((Integer) view.getTag() == tag) {
                view.setSelected(true);
            }
        }
    }

    /**
     * Disabled rows are drawn at 40% opacity and stop taking clicks. The list's own enabled flag
     * is not changed, since super is not called.
     */
    @Override
    public void setEnabled(boolean enabled) {
        for (View view : items) {
            ViewCompat.setAlpha(view, enabled ? 1.0f : 0.4f);
            view.setClickable(enabled);
        }
    }

    public interface SingleSelectionListener {
        void onItemSelected(int tag);
    }
}
