/*
 * Builds a clickable icon-with-caption tile from the icon_with_caption layout and sizes it from
 * dimension resources: fixed height, wrapping width with a minimum, equal padding and horizontal
 * margins. The tile holds a clickAction that IconCaptionClickListener runs, but the constructor
 * attaches no listener.
 */
package com.meltevia.android.uilibrary.action;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meltevia.android.uilibrary.R;
import com.meltevia.android.uilibrary.util.UiUtils;

/**
 * A container that has an icon (ImageView) and a caption (TextView)
 * inside, representing a clickable action.
 */
public final class IconCaptionView extends LinearLayout {

	public TextView caption;
	public ImageView icon;
	public Runnable clickAction;


	public IconCaptionView(Context context) {
		super(context);

		// Inflating with this view as root makes the layout's children children of this
		// LinearLayout, so the findViewById calls below can reach them.
		inflate(getContext(), R.layout.icon_with_caption, this);

		icon = findViewById(R.id.icon);
		caption = findViewById(R.id.caption);

		Resources resources = getResources();
		// getDimension returns pixels as a float, and the cast truncates, so 47.9 becomes 47.
		int height = (int) resources.getDimension(R.dimen.icon_with_caption_height);
		int minWidth = (int) resources.getDimension(R.dimen.icon_with_caption_minWidth);
		int padding = (int) resources.getDimension(R.dimen.icon_with_caption_padding);
		int horizontalMargin = (int) resources.getDimension(R.dimen.icon_with_caption_margin_horizontal);

		// setMargin reads these params back and casts them to LinearLayout.LayoutParams, so this
		// call must come before it.
		setLayoutParams(new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT,
				height));
		setMinimumWidth(minWidth);
		setOrientation(VERTICAL);
		setMargin(horizontalMargin);
		setPadding(padding, padding, padding, padding);

		setBackgroundResource(UiUtils.getSelectableBackground(context));
		setClickable(true);
	}

	private void setMargin(int horizontalMargin) {
		LayoutParams lp = (LayoutParams) getLayoutParams();
		lp.leftMargin = horizontalMargin;
		lp.rightMargin = horizontalMargin;
		setLayoutParams(lp);
	}
}
