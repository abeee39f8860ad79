/*
 * Holds the style bar in a PopupWindow and rebuilds it each time a() runs while the visible flag
 * is set. a() gets a position from a lazily made MenuPositioner and closes any open window. It
 * then refills the bar's container with buttons that match the current properties and shows a
 * fresh window at that position. a(boolean) and dismiss() drive the visible flag, which c()
 * reports. app, appView and styleBar are public and must be set before a() can show anything.
 */
package com.meltevia.android.gui.popup.stylebar;

import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.gui.popup.MenuPositioner;
import com.meltevia.android.gui.properties.panels.StylingBarBase;
import com.meltevia.android.main.AppA;
import com.meltevia.android.resources.R;
import com.meltevia.android.view.AppView;

import org.obnenex.common.a.r;
import org.obnenex.common.euclidian.ak;

public class StyleBarPopup implements ak {

	private boolean visible;
	private PopupWindow popupWindow;
	public AppView appView;
	private float buttonSize;
	public StyleBar styleBar;
	private r position;
	private MenuPositioner positioner;
	public AppA app;

	@Override
	public final void a() {
		if (visible) {
			if (positioner == null) {
				positioner = new MenuPositioner();
			}
			r pos = positioner.positionAtX(getButtonSize());
			// With no position, dismiss() clears visible, so the second check below skips the
			// rebuild.
			if (pos == null) {
				dismiss();
			} else {
				position = new r(pos.b, pos.a);
			}
			if (visible) {
				// The previous window is closed before a new one is made; runtime failures while
				// closing are ignored.
				try {
					if (popupWindow != null) {
						popupWindow.dismiss();
					}
				} catch (RuntimeException e) {
					// ignored
				}
				// rebuild the buttons for the current selection
				StyleBar bar = styleBar;
				bar.properties.refresh();
				// Buttons are made once and reused, while the container is emptied and filled
				// again in a set order. With every option on, color, delete and more are added
				// first, then point style at index 1, line at 1 and lock at 2. This gives color,
				// line, lock, point style, delete, more.
				bar.container.removeAllViews();
				if (bar.colorButton == null) {
					bar.colorButton = (ImageButton) bar.inflater.inflate(
							R.layout.button_quickstyle, bar.container, false);
					bar.colorButton.setImageResource(R.drawable.color);
					bar.colorButton.getDrawable().mutate().setAlpha(bar.alpha);
					bar.colorButton.setOnClickListener(new ColorClickListener(bar));
				}
				bar.container.addView(bar.colorButton);
				if (bar.deleteButton == null) {
					bar.deleteButton = (ImageButton) bar.inflater.inflate(
							R.layout.button_quickstyle, bar.container, false);
					bar.deleteButton.setImageResource(R.drawable.mode_delete);
					bar.deleteButton.getDrawable().mutate().setAlpha(bar.alpha);
					bar.deleteButton.setOnClickListener(new DeleteClickListener(bar));
				}
				bar.container.addView(bar.deleteButton);
				if (bar.moreButton == null) {
					bar.moreButton = (ImageButton) bar.inflater.inflate(
							R.layout.button_quickstyle_more, bar.container, false);
					bar.moreButton.setOnClickListener(new MoreClickListener(bar));
				}
				bar.container.addView(bar.moreButton);
				if (bar.properties.hasPointStyle() && bar.properties.isPointStyleEnabled()
						&& !bar.isInContainer(bar.pointStyleButton)) {
					int pointStyle = bar.properties.getPointStyle();
					if (bar.pointStyleButton == null) {
						bar.pointStyleButton = (ImageButton) bar.inflater.inflate(
								R.layout.button_quickstyle, bar.container, false);
						bar.pointStyleButton.setOnClickListener(new PointStyleClickListener(bar));
					}
					bar.pointStyleButton.setImageResource(StylingBarBase.pointStyleResource(pointStyle));
					bar.pointStyleButton.getDrawable().mutate().setAlpha(bar.alpha);
					bar.container.addView(bar.pointStyleButton, 1);
				}
				if (bar.properties.hasLineStyle() && !bar.properties.isLineStyleHidden()) {
					bar.refreshLineButton();
					// The lock button is offered only when the line style button is shown.
					if (bar.properties.hasLockOption() && !bar.isInContainer(bar.labelButton)) {
						boolean locked = bar.properties.isLocked();
						if (bar.labelButton == null) {
							bar.labelButton = (ImageButton) bar.inflater.inflate(
									R.layout.button_quickstyle, bar.container, false);
							bar.labelButton.setOnClickListener(new FillToggleListener(bar));
						}
						bar.labelButton.setImageResource(StylingBarBase.lockIconResource(locked));
						bar.labelButton.getDrawable().mutate().setAlpha(bar.alpha);
						bar.container.addView(bar.labelButton, 2);
					}
				}
				// refreshLineButton adds the line button only when it is not already in the
				// container, so this call cannot add it twice.
				if (bar.properties.needsLineStyle()) {
					bar.refreshLineButton();
				}
				popupWindow = new PopupWindow(styleBar,
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// position.b is passed as the x offset and position.a as the y offset.
				popupWindow.showAtLocation(appView.getRootView(), Gravity.NO_GRAVITY,
						position.b, position.a);
				visible = true;
			}
		} else {
			dismiss();
		}
	}

	@Override
	public final void a(boolean vis) {
		this.visible = vis;
		if (!vis) {
			dismiss();
		}
	}

	public final void dismiss() {
		// The finally block drops the window and clears visible even if closing throws.
		try {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		} catch (RuntimeException e) {
			// ignored
		} finally {
			popupWindow = null;
			visible = false;
		}
	}

	@Override
	public final boolean c() {
		return visible;
	}

	/**
	 * @return whether the popup position lies outside the main fragment's
	 *         sidebar bounds
	 */
	public final boolean isOffScreen() {
		MainFragment mainFragment = app.getMainFragment();
		if (position != null && mainFragment != null) {
			app.refreshLayout();
			if (app.isTablet()) {
				return position.b + getButtonSize() > mainFragment.getSidebar().getLayoutWidth();
			} else {
				return position.b < -mainFragment.getSidebar().translationX;
			}
		}
		return false;
	}

	private float getButtonSize() {
		// Zero means the pixel size has not been read yet.
		if (buttonSize == 0) {
			buttonSize = app.context.getResources()
					.getDimensionPixelSize(R.dimen.menu_button_size);
		}
		return buttonSize;
	}

}
