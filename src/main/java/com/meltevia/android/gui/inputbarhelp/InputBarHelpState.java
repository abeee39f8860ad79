/*
 * Holds the help screen's state: the selected category, search text and results, scroll positions
 * per category, and the input buffer, cursor and replace flag captured from the input bar. When
 * indexSet is 0, getSelectedIndex returns -1. A selection of -2 or -1 picks one of two fixed
 * collections, and any other value indexes list p. getVisibleCommands returns the search results
 * while searchState is ON, and otherwise the current category's commands.
 */
package com.meltevia.android.gui.inputbarhelp;

import java.util.ArrayList;
import java.util.Collection;
import java.util.TreeMap;

import org.obnenex.common.main.App;
import org.obnenex.common.p.x;

public final class InputBarHelpState extends org.obnenex.common.h.c.a_2 {

	public enum SearchState {
		ON,
		EMPTY,
		OFF
	}

	public int indexSet = 0;
	public int selectedIndex;
	TreeMap<Integer, Integer> scrollPositions;
	private ArrayList<String> searchResults = new ArrayList<>();
	public SearchState searchState = SearchState.OFF;
	public String searchText;
	public boolean editing = false;
	public StringBuilder inputBuffer = new StringBuilder();
	public boolean replaceMode;
	public int cursorPosition;
	public String currentCommand;
	public boolean focusRequested = false;

	public InputBarHelpState(App app){
		super(app);
	}

	public final int getSelectedIndex() {
		return indexSet == 0 ? -1 : this.selectedIndex;
	}

	private Collection<String> getCurrentCommands() {
		int selected = getSelectedIndex();
		// An index at or past the end of p falls back to 0. With three entries in p, a selection
		// of 5 reads p.get(0).
		return selected == -2 ? this.n : (selected == -1 ? this.m : (p
				.get(selected >= p.size() ? 0 : selected)));
	}

	public final void rememberScrollPosition(int position) {
		if (this.scrollPositions == null) {
			this.scrollPositions = new TreeMap<>();
		}

		// Positions are keyed by the selected index, and a later put for the same index replaces
		// the earlier one.
		this.scrollPositions.put(getSelectedIndex(), position);
	}

	public final void runSearch() {
		this.searchResults.clear();
		String text = this.searchText;
		// With null or empty text, the results are already cleared: ON becomes EMPTY, and OFF or
		// EMPTY stays as it is.
		if (text != null && text.length() != 0) {
			this.searchState = SearchState.ON;
			currentCommandSource().a(this.searchText, this.searchResults);
		} else if (this.searchState == SearchState.ON) {
			this.searchState = SearchState.EMPTY;
		}

	}

	private x currentCommandSource() {
		return b(getSelectedIndex());
	}

	public final String getCurrentCommandName() {
		int selected = this.getSelectedIndex();
		return selected == -2
				? this.h() : (selected == -1
				? this.i() : this.c(selected));
	}

	public final Collection<String> getVisibleCommands() {
		return this.searchState == SearchState.ON ? this.searchResults
				: this.getCurrentCommands();
	}

	public final void updateInputState() {
		// When the buffer is accepted, replace mode keeps the buffer and cursor. Otherwise both
		// are cleared.
		if (this.a(inputBuffer.toString())) {
			this.replaceMode = true;
		} else {
			this.inputBuffer.setLength(0);
			this.cursorPosition = 0;
			this.replaceMode = false;
		}

	}

	public final StringBuilder clearInputBuffer() {
		this.inputBuffer.setLength(0);
		return this.inputBuffer;
	}

	/**
	 * reset leaves the buffer, cursor, scroll positions and currentCommand untouched.
	 */
	public final void reset() {
		editing = false;
		indexSet = 0;
		selectedIndex = -1;
		searchState = SearchState.OFF;
		focusRequested = false;
	}
}
