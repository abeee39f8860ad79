/*
 * Maps integer view types to cell layouts for a RecyclerView. onCreateViewHolder inflates the
 * layout for a type and wraps it in the holder for that widget. The class is abstract, so
 * subclasses supply item counts, view types and binding; it only creates holders.
 */
package com.meltevia.android.uilibrary;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltevia.android.uilibrary.action.ActionsRow;
import com.meltevia.android.uilibrary.action.ActionsRowHolder;
import com.meltevia.android.uilibrary.dropdown.Selector;
import com.meltevia.android.uilibrary.dropdown.SelectorViewHolder;
import com.meltevia.android.uilibrary.dropdown.SelectorWithIcon;
import com.meltevia.android.uilibrary.dropdown.SelectorWithIconViewHolder;
import com.meltevia.android.uilibrary.input.InputViewHolder;
import com.meltevia.android.uilibrary.input.MaterialInput;
import com.meltevia.android.uilibrary.switchholder.SwitchViewHolder;
import com.meltevia.android.uilibrary.textholder.TextViewHolder;

/**
 * Creates the view holders for the cell types of a recycler view.
 */
public abstract class CellAdapter extends RecyclerView.Adapter<ViewHolder> {

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		ViewHolder viewHolder;
		// The inflater comes from the parent's context, so inflated cells pick up the theme of the
		// RecyclerView's context.
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		// Types 0 to 5 each map to one layout, cast to the widget its root must be. For example, 3
		// inflates cell_input as a MaterialInput and wraps it in an InputViewHolder. The cases are
		// not in numeric order: 2 follows 3.
		switch (viewType) {
			case 0:
				// Passing the parent with attachToRoot false gives the view the parent's layout
				// params without adding it, because RecyclerView adds holder views itself.
				SwitchCompat switchView = (SwitchCompat)
						inflater.inflate(R.layout.cell_switch, viewGroup, false);
				viewHolder = new SwitchViewHolder(switchView);
				break;
			case 1:
				TextView textView = (TextView)
						inflater.inflate(R.layout.cell_caption, viewGroup, false);
				viewHolder = new TextViewHolder(textView);
				break;
			case 3:
				MaterialInput input = (MaterialInput) inflater.inflate(
						R.layout.cell_input, viewGroup, false);
				viewHolder = new InputViewHolder(input);
				break;
			case 2:
				Selector selector = (Selector)
						inflater.inflate(R.layout.cell_selector, viewGroup, false);
				viewHolder = new SelectorViewHolder(selector);
				break;
			case 4:
				SelectorWithIcon selectorWithIcon = (SelectorWithIcon)
						inflater.inflate(R.layout.cell_selector_with_icon, viewGroup, false);
				viewHolder = new SelectorWithIconViewHolder(selectorWithIcon);
				break;
			case 5:
				ActionsRow actionsRow = (ActionsRow)
						inflater.inflate(R.layout.cell_action, viewGroup, false);
				viewHolder = new ActionsRowHolder(actionsRow);
				break;
			// Any view type outside 0 to 5 returns null instead of a holder.
			default:
				viewHolder = null;
				break;
		}
		return viewHolder;
	}

}
