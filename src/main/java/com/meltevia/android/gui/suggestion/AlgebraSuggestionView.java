/*
 * Passes the app and the suggestion count to a_2 unchanged and adds nothing.
 */
package com.meltevia.android.gui.suggestion;

import org.obnenex.common.main.App;

public final class AlgebraSuggestionView extends org.obnenex.common.h.l.b.a_2
{
	public AlgebraSuggestionView(App app, int suggestionsCount)
	{
		super(app, suggestionsCount);
	}
}
