/*
 * Puts each command string into text1 of the command row layout and lets the activity style every
 * row.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.meltevia.android.android.activity.InputBarHelpActivityBase;
import com.meltevia.android.resources.R;

import java.util.List;

public final class InputBarHelpCommandAdapter extends ArrayAdapter<String> {

	private InputBarHelpActivityBase activity;

	public InputBarHelpCommandAdapter(InputBarHelpActivityBase activity, List<String> objects) {
		// ArrayAdapter works on the list it is given, so in-place edits to that list appear after
		// notifyDataSetChanged.
		super(activity, R.layout.input_bar_help_command, android.R.id.text1, objects);
		this.activity = activity;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View vi = super.getView(position, convertView, parent);
		// Styling runs for recycled views as well, so every reused row is restyled.
		activity.setInputBarHelpCommandGUI(vi);
		return vi;
	}
}
