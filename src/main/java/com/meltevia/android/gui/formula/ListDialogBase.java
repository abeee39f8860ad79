/*
 * Base dialog fragment that shows a list of styled text items. createAdapter needs items to be set
 * and must run before attachAdapter, which also needs listView to be bound. setUpRelation sets the
 * localized title and hides the cancel button.
 */
package com.meltevia.android.gui.formula;

import android.text.Spanned;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.meltevia.android.gui.dialog.BaseDialogFragment;
import com.meltevia.android.resources.R;

import java.util.ArrayList;

public class ListDialogBase extends BaseDialogFragment {
	
	protected ListView listView;
	
	protected String title;
	
	protected ArrayList<Spanned> items;

	private ArrayAdapter<Spanned> adapter;
	
	protected final void createAdapter() {
		
		// Each item is logged with its index before the adapter is built, so a null items list
		// fails at this point.
		for (int i = 0; i < items.size(); i++) {
			
			org.obnenex.common.p.b.c.b("item #" + i + ": " + items.get(i));

		}

		adapter = new ArrayAdapter<Spanned>(getActivity(), R.layout.dialog_component_text, items);
		
	}

	protected final void attachAdapter() {
		
		listView.setAdapter(adapter);

	}

	public final void setUpRelation() {
		
		titleView.setText(app.localization.a("Relation"));
		
		cancelButton.setVisibility(View.GONE);

	}
	
	@Override
	public final int getSoftInputMode() {
		
		// Asks the window to keep the soft keyboard hidden whenever this dialog is shown.
		return WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;

	}

}
