/*
 * Names the bundled font files. toString returns the asset file name, which TypefaceCache uses
 * both as the cache key and as the asset path.
 */
package com.meltevia.android.typeface;

/**
 * Represents a font asset
 *
 */
public enum FontAsset {

	ROBOTO_REGULAR("Roboto-Regular.ttf"),

	GREEK_BOLD("GreekBold.ttf"),
	MATERIAL_ICONS_REGULAR("MaterialIcons-Regular.ttf");

	private String fileName;

	private FontAsset(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public final String toString() {
		return fileName;
	}

}
