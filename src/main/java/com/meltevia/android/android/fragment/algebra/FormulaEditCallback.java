/*
 * Restores an editing position in a found input field. The stored root is passed to a new
 * MathFormula that is loaded into the field's internal editor, and then the root is set on the
 * editor state.
 */
package com.meltevia.android.android.fragment.algebra;

import com.himamis.retex.editor.share.model.MathFormula;
import com.meltevia.android.gui.input.AlgebraInputField;

import java.util.ArrayList;
import java.util.Iterator;

final class FormulaEditCallback implements EditorFocusListener {
	final AlgebraFragment fragment;
	final int cursor;
	final ArrayList path;
	final com.himamis.retex.editor.share.model.g formulaRoot;

	FormulaEditCallback(AlgebraFragment fragment, int cursor, ArrayList path, com.himamis.retex.editor.share.model.g formulaRoot) {
		this.fragment = fragment;
		this.cursor = cursor;
		this.path = path;
		this.formulaRoot = formulaRoot;
	}

	@Override
	public final void onInputFound(AlgebraInputField input) {
		if (input != null) {
			com.himamis.retex.editor.share.model.e current = formulaRoot;
			MathFormula curr = MathFormula.a(com.himamis.retex.editor.a.a_2.a);
			curr.a(formulaRoot);
			input.getMathFieldInternal().a(curr);
			com.himamis.retex.editor.share.a.c state = input.getEditorState();
			state.b = formulaRoot;
			// walk down the formula tree along the stored child indices
			Iterator it = path.iterator();
			// Example: path [2,0] takes child 2 of the root, then child 0 of that node; the node
			// reached must be a g, or the cast below throws.
			while (it.hasNext()) {
				int idx = (Integer) it.next();
				current = (com.himamis.retex.editor.share.model.e) current.c(idx);
			}
			state.c = (com.himamis.retex.editor.share.model.g) current;
			// The cursor is set only after the current node is chosen, so it is applied within
			// that node; then the editor is refreshed before the field takes focus.
			state.a(cursor);
			input.refreshEditor();
			input.requestFocus();
		}
	}
}
