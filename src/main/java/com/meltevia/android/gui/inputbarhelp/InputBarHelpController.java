/*
 * Opens the command-help screen from an input bar and later writes the chosen command back into
 * it. openCommandHelp resets the help state, fills its input buffer from the editor, stores the
 * cursor offset and decides the replace mode. It then starts the help activity with request code
 * 5. insertCommandText either deletes the buffered text around the cursor or types a space, then
 * inserts the command and refreshes the editor.
 */
package com.meltevia.android.gui.inputbarhelp;

import com.meltevia.android.android.activity.InputBarHelpActivity_;
import com.meltevia.android.gui.input.InputBar;
import com.meltevia.android.main.AppA;

public final class InputBarHelpController {
	protected AppA app;

	public InputBarHelpController(AppA app) {
		this.app = app;
	}

	public final void openCommandHelp(InputBar inputBar) {
		inputBar.prepareForCommandHelp();
		InputBarHelpState inputBarHelpState = app.p().getInputBarHelpState();
		inputBarHelpState.reset();
		inputBar.getInputController();

		// clearInputBuffer empties the buffer and passes it to the editor call, and that call's
		// return value becomes the cursor position.
		inputBarHelpState.cursorPosition = com.himamis.retex.editor.share.a.d.a(inputBar.getEditorState(), inputBarHelpState.clearInputBuffer());
		// updateInputState reads the buffer, so it must run after the buffer is filled.
		inputBarHelpState.updateInputState();
		InputBarHelpActivity_.builder(this.app.algebraController.algebraFragment).startForResult(5);
	}

	public final void insertCommandText(String command, InputBar inputBar) {
		int index, lastPos;
		// An empty command leaves the input bar untouched.
		if (command.length() > 0) {
			InputBarHelpState inputState = app.p().getInputBarHelpState();
			replacing: {
				if (inputState.replaceMode) {
					inputBar.getInputController();
					com.himamis.retex.editor.share.a.c editorState = inputBar.getEditorState();
					index = inputState.cursorPosition;
					// lastPos counts the characters after the cursor. For a buffer of "Seq" with
					// the cursor at 2, index is 2 and lastPos is 1.
					lastPos = inputState.inputBuffer.length() - inputState.cursorPosition;
					// remove the typed command text before and after the cursor
					if (index != 0 || lastPos != 0) {
						com.himamis.retex.editor.share.model.g mFormula = editorState.c;
						// Each step calls b(), checks that d lies within the formula, then removes
						// the element at d. If d falls out of range, the loop calls a.d.a and
						// leaves the labeled block, skipping the remaining removals but still
						// inserting the command.
						for (int i = 0; i < index; ++i) {
							editorState.b();
							if (editorState.d < 0 || editorState.d >= mFormula.g()) {
								com.himamis.retex.editor.share.a.d.a(editorState);
								break replacing;
							}

							mFormula.b(editorState.d);
						}

						// Every removal uses the same d, so the following elements shift into
						// place one at a time.
						for (int j = 0; j < lastPos; ++j) {
							mFormula.b(editorState.d);
						}
					}
				} else {
					char spaceText = ' ';
					inputBar.getInputController().c(inputBar.getEditorState(), spaceText);
				}
			}

			inputBar.insertString(command);
			inputBar.updateEditor();
			inputBar.requestFocus();
		}
	}
}
