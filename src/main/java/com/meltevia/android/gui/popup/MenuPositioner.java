/*
 * Computes where the style bar popup opens, in screen pixels. Touch coordinates are turned into dp
 * and passed to the inherited super.a together with the window's top inset and the room left to
 * the right and below. The result is turned back into pixels and shifted: 8dp left on tablets, or
 * right by the algebra position on phones. A null result from super.a is passed on as null.
 */
package com.meltevia.android.gui.popup;

import android.graphics.Rect;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;

import org.obnenex.common.a.r;
import org.obnenex.common.h.h.a_2;

/**
 * Determines the coordinates to open the style bar menu
 *
 */
public final class MenuPositioner extends a_2 {

	private final AppA app;
	private final int iconSize;
	private int windowTop;

	public MenuPositioner() {
		super(ObneNexApp.getInstance().getApp());
		this.app = ObneNexApp.getInstance().getApp();
		// Icon size in dp: the resource dimension in pixels divided by scale, e.g. 72px at scale
		// 1.5 gives 48.
		iconSize = Math.round(app.context.getResources()
				.getDimension(R.dimen.menu_item_icon_size)
				/ app.scale);
	}

	public r positionAtX(float xPos) {
		return positionAt(xPos, 0);
	}

	public r positionAt(float x, float y) {
		int xDp = Math.round(x / app.scale);
		int yDp = Math.round(y / app.scale);
		// compute position in dp
		r pos = super.a(xDp, yDp,
				a(getWindowTop(), yFromBottom(yDp), xFromRight(xDp)));
		if (pos == null) {
			return null;
		}
		// convert position to pixels
		int xPx = Math.round(pos.b * app.scale);
		int yPx = Math.round(pos.a * app.scale);
		if (app.isTablet()) {
			// fixed margin of 8dp on tablets
			xPx -= Math.round(8 * app.scale);
		} else {
			// offset by the main fragment's algebra position
			MainFragment mainFragment = app.getMainFragment();
			if (mainFragment != null) {
				xPx += Math.round(mainFragment.getAlgebraPosition());
			}
		}
		return new r(xPx, yPx);
	}

	private int getWindowTop() {
		// Zero means not yet read, so a missing activity or a frame top of 0 makes every call look
		// it up again.
		if (windowTop == 0) {
			FragmentActivity activity = app.getActivity();
			if (activity != null) {
				Rect r =  new Rect();
				Window w = activity.getWindow();
				w.getDecorView().getWindowVisibleDisplayFrame(r);
				int framePixels = r.top;
				windowTop = Math.round(framePixels / app.scale);
			}
		}
		return windowTop;
	}

	private int xFromRight(int x) {
		// Example: a.n() of 400 and x of 150 give 242; on a tablet with the menu shown and an
		// iconSize of 24 this drops to 218.
		int ret = a.n() - x - 8;
		if (!app.appView.isMenuHidden() && app.isTablet()) {
			ret -= iconSize;
		}
		return ret;
	}

	private int yFromBottom(int y) {
		return a.m() - y;
	}

}
