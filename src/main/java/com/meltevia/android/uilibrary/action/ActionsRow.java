/*
 * LinearLayout container for action views that turns clicking off in all three constructors,
 * whether it is created in code or from XML, with or without a style.
 */
package com.meltevia.android.uilibrary.action;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Non-clickable container for a row of actions.
 */
public class ActionsRow extends LinearLayout {

	public ActionsRow(Context context) {
		super(context);
		setClickable(false);
	}

	public ActionsRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(false);
	}

	public ActionsRow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setClickable(false);
	}

}
