/*
 * Menu entry for one app. Its click listener returns the choice to the host activity, and it is
 * marked downloadable when the package has no launch intent.
 */
package com.meltevia.android.privatelibrary.menu;

import android.content.Intent;

import com.meltevia.android.privatelibrary.mathapps.list.AppListHost;

public final class AppMenuItem extends MenuItem {

	public AppMenuItem(String text, String fallbackIntent,
			String fallbackPackage, int iconResId, AppListHost appListHost) {

		super(text, iconResId, new AppLaunchClickListener(appListHost,
				fallbackIntent, fallbackPackage));
		// The flag is checked once at construction, so installing the app later only shows up when
		// the item is rebuilt.
		downloadable = isDownloadable(appListHost, fallbackPackage);
	}

	// the app can be downloaded when it is not installed
	private boolean isDownloadable(AppListHost appListHost,
			String fallbackPackage) {
		Intent fallback = appListHost.getContext().getPackageManager()
				.getLaunchIntentForPackage(fallbackPackage);
		return fallback == null;
	}

	boolean downloadable;

}
