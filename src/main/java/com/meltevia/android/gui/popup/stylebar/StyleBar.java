/*
 * Inflates the quick-style layout into the popup content. It holds the buttons, properties,
 * controller and popup that StyleBarPopup and the click listeners read and write. Only the line
 * button is built here, lazily; StyleBarPopup.a() fills in the other buttons. setDynamicStyleBar
 * needs styleHandler to be set already, as StyleBarImpl does in its constructor.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.meltevia.android.gui.properties.PropertiesController;
import com.meltevia.android.gui.properties.panels.StylingBarBase;
import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;
import com.meltevia.android.uilibrary.popup.PopupContainer;

/**
 * Popup content for quick styling of objects. See also
 * {@link StyleBarPopup} for positioning.
 * 
 */
public class StyleBar extends PopupContainer {

	AppA app;
	StylingBarBase properties;
	final LinearLayout container;
	final LayoutInflater inflater;
	ImageButton colorButton;
	ImageButton deleteButton;
	private ImageButton lineButton;
	ImageButton labelButton;
	ImageButton moreButton;
	ImageButton pointStyleButton;
	PropertiesController styleHandler;
	StyleBarPopup popup;
	int alpha;

	public StyleBar(Context context) {
		super(context);
		inflater = LayoutInflater.from(context);
		container = (LinearLayout) inflater.inflate(
				R.layout.layout_quickstyle, getPopupContent(), false);
		getPopupContent().addView(container);
	}

	/**
	 * Set a reference to the popup holding this style bar
	 * 
	 * @param popup
	 */
	public void setDynamicStyleBar(StyleBarPopup popup) {
		this.popup = popup;
		styleHandler.settingsPanel = popup;
		styleHandler.keyboard.bindContext(styleHandler.app.getActivity());
	}

	final boolean isInContainer(View button) {
		// Null-safe; indexOfChild returns -1 for a view that is not a direct child.
		return button != null && container.indexOfChild(button) >= 0;
	}

	final void refreshLineButton() {
		// Checked first because adding a view that already has a parent throws
		// IllegalStateException.
		if (!isInContainer(lineButton)) {
			showLineButton(properties.getLineStyle());
		}
	}

	private void showLineButton(int style) {
		if (lineButton == null) {
			lineButton = (ImageButton) inflater.inflate(
					R.layout.button_quickstyle, container, false);
			lineButton.setOnClickListener(new LineStyleClickListener(this));
		}
		lineButton.setImageResource(StylingBarBase.lineStyleResource(style));
		lineButton.getDrawable().mutate().setAlpha(alpha);
		// Index 1 puts it right after the first button; the button is created once and reused with
		// a fresh icon and alpha.
		container.addView(lineButton, 1);
	}


}
