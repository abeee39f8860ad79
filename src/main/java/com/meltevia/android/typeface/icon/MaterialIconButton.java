/*
 * Button subclass that only forwards the three standard view constructors, so it can be created in
 * code or inflated from XML, with or without a style.
 */
package com.meltevia.android.typeface.icon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MaterialIconButton extends Button {

	public MaterialIconButton(Context context) {
		super(context);
	}

	public MaterialIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaterialIconButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
