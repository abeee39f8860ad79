package com.meltevia.android.typeface.icon;

import static com.meltevia.android.typeface.FontAsset.MATERIAL_ICONS_REGULAR;

import android.content.Context;
import android.widget.TextView;

import com.meltevia.android.typeface.TypefaceCache;

/**
 * A TextView that shows an icon instead of text, rendered with Material Icons.
 */
public class IconTextView extends TextView {

	public IconTextView(Context context) {
		super(context);
	}

	/**
	 * The Material Icons typeface is needed, because the codepoint means nothing in an ordinary
	 * font.
	 */
	public final void setIcon(MaterialIcon icon, float textSize) {
		setTypeface(TypefaceCache.load(getContext(), MATERIAL_ICONS_REGULAR));
		setTextSize(textSize);
		// The text is exactly the one codepoint character.
		setText(Character.toString(icon.codepoint));
	}

}
