/*
 * Portrait mid toolbar that reads its sizes and helpers during construction and binds its child
 * views once inflated. The constructors fill tabWidth, opacity, app and colorScheme.
 * onFinishInflate inflates mid_toolbar into this view a single time and fires onViewChanged, which
 * finds the tab row, open and close buttons, indicator and background layout, attaches the
 * portrait collapse and expand listeners, and looks up the MainFragment. Unlike the landscape and
 * vertical toolbars, no menu button is bound here.
 */
package com.meltevia.android.gui.midtoolbar;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.meltevia.android.android.fade.ColorSchemeProvider;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MidToolbarPortrait_ extends MidToolbarPortraitBase implements HasViews, OnViewChangedListener {

  private boolean inflated = false;

  private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

  public MidToolbarPortrait_(Context context) {
    super(context);
    initDimensions();
  }

  public MidToolbarPortrait_(Context context, AttributeSet attrs) {
    super(context, attrs);
    initDimensions();
  }

  public MidToolbarPortrait_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initDimensions();
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.mid_toolbar, this);
      viewBinder.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  private void initDimensions() {
    // Swapping in viewBinder routes the registration below to this instance; the earlier notifier
    // is put back afterwards.
    OnViewChangedNotifier previousBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
    Resources resources = getContext().getResources();
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // tabWidth is the indicator step: setIndicator animates to id * tabWidth, so tab 1 with a 40px
    // icon sits at 40px.
    tabWidth = resources.getDimension(R.dimen.icon_size);
    opacity = resources.getInteger(R.integer.opacity_toolbar_tab);
    app = AppProvider.getApp(getContext());
    colorScheme = ColorSchemeProvider.create(getContext());
    OnViewChangedNotifier.replaceNotifier(previousBinder);
  }

  @Override
  public <T extends View> T internalFindViewById(int viewId) {
    return findViewById(viewId);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    tabButtons = hasViews.internalFindViewById(R.id.layout_tab_buttons);
    closeButton = hasViews.internalFindViewById(R.id.close_button);
    openButton = hasViews.internalFindViewById(R.id.open_button);
    tabIndicator = hasViews.internalFindViewById(R.id.tab_indicator);
    toolbarLayout = hasViews.internalFindViewById(R.id.midtoolbar_layout);

    // The layout may lack either button, so a click listener is set only when the view was found.
    if (closeButton != null) {
      closeButton.setOnClickListener(new PortraitCollapseClickListener(this));
    }
    if (openButton != null) {
      openButton.setOnClickListener(new PortraitExpandClickListener(this));
    }

    // When the context is not a FragmentActivity, or fragment_main is not found, mainFragment is
    // null, and the panel and reselect methods that read it require it to be set.
    Object context = this.getContext();
    FragmentActivity activity = null;
    if (context instanceof FragmentActivity) {
      activity = (FragmentActivity) context;
    }
    mainFragment = (MainFragment) (activity == null ? null
        : activity.getSupportFragmentManager().findFragmentById(R.id.fragment_main));
  }
}
