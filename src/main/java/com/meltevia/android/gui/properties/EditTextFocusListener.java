/*
 * Focus listener for a PropertiesRowEditText input. Losing focus commits the typed text through
 * setValue, and gaining focus stores the current text as the row's baseline value.
 */
package com.meltevia.android.gui.properties;

import android.view.View;

import com.meltevia.android.uilibrary.input.GgbInput;

@SuppressWarnings("WeakerAccess")
final class EditTextFocusListener implements View.OnFocusChangeListener {
	final PropertiesRowEditText owner;
	EditTextFocusListener(PropertiesRowEditText owner) {
		this.owner = owner;
	}
	@Override
	public final void onFocusChange(View target, boolean hasFocused) {
		if (!hasFocused) {
			// setValue returns at once when this text equals the baseline stored on focus, so
			// leaving the field unchanged evaluates and reports nothing.
			owner.setValue(((GgbInput) target).getText());
		}
		else {
			owner.value = ((GgbInput) target).getText();
		}
	}
}
