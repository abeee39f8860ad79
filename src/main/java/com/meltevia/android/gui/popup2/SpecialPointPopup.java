/*
 * Shows one line of text in a popup container. The constructor inflates the layout into the popup
 * content. setText measures that content again, so getLayoutWidth and getLayoutHeight report the
 * size of the current text.
 */
package com.meltevia.android.gui.popup2;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.meltevia.android.res.R;
import com.meltevia.android.uilibrary.popup.PopupContainer;

public final class SpecialPointPopup extends PopupContainer
{
	// views
	private final TextView textView;
	
	
	public SpecialPointPopup(Context context)
	{
		super(context);
		
		LayoutInflater.from(context).inflate(R.layout.layout_specialpointpopup, getPopupContent(), true);
		textView = findViewById(R.id.text);
	}
	
	
	public final void setText(String message)
	{
		textView.setText(message);
		// Passing 0 for both specs means MeasureSpec UNSPECIFIED, so the content takes its natural
		// size; the size getters depend on this call.
		getPopupContent().measure(0, 0);
	}
	
	public final int getLayoutWidth()
	{
		return getPopupContent().getMeasuredWidth();
	}
	
	public final int getLayoutHeight()
	{
		return getPopupContent().getMeasuredHeight();
	}
}
