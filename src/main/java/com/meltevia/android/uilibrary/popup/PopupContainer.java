package com.meltevia.android.uilibrary.popup;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.meltevia.android.uilibrary.R;

/**
 * A FrameLayout that contains a CardView for showing popups.
 */
public class PopupContainer extends FrameLayout {

	/**
	 * The CardView is inflated into this container once and kept, so callers fill it through
	 * getPopupContent().
	 */
	private final CardView popupContent;

	public PopupContainer(Context context) {
		super(context);
		// Passing this with false uses the container only for layout params, then addView attaches
		// the card.
		popupContent = (CardView) LayoutInflater.from(context).inflate(
				R.layout.popup, this, false);
		addView(popupContent);
	}

	/**
	 * Gets the popup content view
	 */
	public CardView getPopupContent() {
		return popupContent;
	}

}
