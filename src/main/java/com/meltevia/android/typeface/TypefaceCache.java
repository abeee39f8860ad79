package com.meltevia.android.typeface;

import android.content.Context;
import android.graphics.Typeface;

import java.util.Hashtable;
import java.util.Map;

/**
 * Basic typeface caching, so the same typeface data is not re-parsed every
 * time it is used.
 */
public final class TypefaceCache {

	/**
	 * Hashtable makes each get and put synchronized. Two threads can still both miss and create
	 * the typeface, and the later one is stored.
	 */
	private static final Map<String, Typeface> cache = new Hashtable<String, Typeface>();

	public static Typeface load(Context context, FontAsset fontAsset) {
		String fontName = fontAsset.toString();
		Typeface typeface = cache.get(fontName);
		if (typeface == null) {
			// The cache key is the asset file name, so each file is read at most once per entry.
			typeface = Typeface.createFromAsset(context.getAssets(), fontName);
			cache.put(fontName, typeface);
		}
		return typeface;
	}

}
