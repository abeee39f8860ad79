package com.meltevia.android.gui.popup2;

import android.support.v4.app.FragmentActivity;
import android.widget.PopupWindow;

import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.gui.popup.MenuPositioner;
import com.meltevia.android.main.AppA;
import com.meltevia.android.view.AppView;

/**
 * Provides access to the popups. The special point popup and the popup options are created on first use
 * and reused afterwards.
 * @see {@link #getSpecialPointPopup()}
 * @see {@link #getPopupOptions()}
 *
 */
public final class PopupManager
{
	// app
	public final AppA app;
	public final AppView view;
	
	// popup variables
	public PopupWindow popupWindow;
	private MenuPositioner popupOptions;
	private SpecialPointPopup specialPointPopup;
	
	
	/**
	 * Reads the app and its view from the application singleton once, so both stay fixed for this
	 * manager's lifetime.
	 */
	public PopupManager()
	{
		// obtain app
		app = ObneNexApp.getInstance().getApp();
		view = app.appView;
	}
	
	
	/**
	 * Returns null while the app has no activity. A later call that finds one creates the popup,
	 * and that instance is then reused.
	 */
	public final SpecialPointPopup getSpecialPointPopup()
	{
		if (specialPointPopup == null)
		{
			FragmentActivity ctx = app.getActivity();
			if (ctx != null)
				specialPointPopup = new SpecialPointPopup(ctx);
		}
		return specialPointPopup;
	}
	
	
	/**
	 * Created and enabled only on first call. Later callers share the same instance and see
	 * whatever enabled state it has by then.
	 */
	public final MenuPositioner getPopupOptions()
	{
		if (popupOptions == null)
		{
			popupOptions = new MenuPositioner();
			popupOptions.enabled = true;
		}
		
		return popupOptions;
	}
}
