package com.meltevia.android.android.fragment.material.presentation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that has the same height as width. It will simulate the height
 * of the current measure width.
 */
public class MaterialImageView extends ImageView {

	public MaterialImageView(Context context) {
		super(context);
	}

	public MaterialImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MaterialImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The width measured by super is reused as the height, so the view is always square and
		// the incoming height spec has no effect.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
