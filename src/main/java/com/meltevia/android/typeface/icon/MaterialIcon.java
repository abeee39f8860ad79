/*
 * Maps icon names to single characters of the icon font. IconTextView switches its typeface to
 * that font and shows the codepoint as one-character text.
 */
package com.meltevia.android.typeface.icon;

public enum MaterialIcon {

	BACKSPACE('\ue14a'),
	CLOSE('\ue5cd'),
	EDIT('\ue254'),
	MENU('\ue5d2'),
	UNDO('\ue166'),
	REDO('\ue15a'),
	KEYBOARD_ARROW_DOWN('\ue313'),
	KEYBOARD_ARROW_LEFT('\ue314'),
	KEYBOARD_ARROW_RIGHT('\ue315'),
	KEYBOARD_ARROW_UP('\ue316'),
	KEYBOARD_CAPSLOCK('\ue318'),
	KEYBOARD_RETURN('\ue31b'),
	MORE_HORIZONTAL('\ue5d3'),
	LANGUAGE('\ue894'),
	FORMAT_QUOTE('\ue244');

	public final char codepoint;

	private MaterialIcon(char codepoint) {
		this.codepoint = codepoint;
	}

}
