/*
 * Binds a search EditText and a label to the help state. The constructor restores the saved search
 * text and cursor before registering itself as a listener, so restoring does not start a search.
 * Each edit stores the text, runs the search and asks the activity to refresh its suggestions.
 * Gaining focus shows the soft keyboard, and losing it asks the activity to hide the keyboard.
 */
package com.meltevia.android.gui.inputbarhelp;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.meltevia.android.android.activity.InputBarHelpActivityBase;
import com.meltevia.android.main.AppA;

public final class SearchTextWatcher implements TextWatcher, View.OnFocusChangeListener {
	private AppA app;
	private InputBarHelpActivityBase activity;
	private TextView label;
	private EditText searchInput;
	public SearchTextWatcher(AppA app, InputBarHelpActivityBase activity, TextView label, EditText searchInput) {

		this.app = app;
		this.activity = activity;
		this.label = label;
		this.searchInput = searchInput;
		this.searchInput.setText(this.activity.getInputState().searchText);
		// cursorPosition must not exceed the restored text's length, or setSelection throws.
		this.searchInput.setSelection(this.activity.getInputState().cursorPosition);
		this.searchInput.addTextChangedListener(this);
		this.searchInput.setOnFocusChangeListener(this);
		if (this.activity.getInputState().focusRequested)
			this.searchInput.requestFocus();

	}

	public void clearSearchText() {
		// Clearing fires afterTextChanged with empty text, so a search in state ON moves to EMPTY.
		this.searchInput.getEditableText().clear();
		showSearchInput();
	}

	public void showSearchInput() {
		// The hint names the category that getCurrentCommandName reports for the current
		// selection.
		String hint = this.app.localization.a("SearchInA", null, new String[]{this.activity.getInputState().getCurrentCommandName()});
		this.searchInput.setHint(hint);
		this.searchInput.setContentDescription(hint);
		this.label.setVisibility(View.GONE);
		this.searchInput.setVisibility(View.VISIBLE);
	}

	public void showLabel() {
		this.label.setVisibility(View.VISIBLE);
		this.searchInput.setVisibility(View.GONE);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// When no category is selected yet, -1 is selected first, so the search runs against that
		// fixed collection.
		if (this.activity.getInputState().indexSet == 0) {
			this.activity.selectCommand(-1);
		}

		InputBarHelpState inputBarHelpState = this.activity.getInputState();
		inputBarHelpState.searchText = s.toString();
		inputBarHelpState.runSearch();
		this.activity.refreshSuggestions();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		org.obnenex.common.p.b.c.b("onFocusChange: " + hasFocus);
		// The keyboard is requested through the system input service on focus gain and hidden
		// through the activity on focus loss.
		if (hasFocus) {
			InputMethodManager inputManager = (InputMethodManager) this.activity.getSystemService(
					Context.INPUT_METHOD_SERVICE);
			inputManager.showSoftInput(this.searchInput, 0);
		} else {
			this.activity.hideSoftKeyboard(v);
		}

	}
}
