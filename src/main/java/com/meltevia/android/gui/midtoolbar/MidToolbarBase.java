package com.meltevia.android.gui.midtoolbar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltevia.android.android.settings.ToolbarColorCallback;
import com.meltevia.android.android.fade.ColorScheme;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.listener.ToolbarListener;
import com.meltevia.android.main.AppA;
import com.meltevia.android.res.R;
import com.meltevia.android.uilibrary.util.ThreadUtils;

/**
 * Toolbar showing in the middle of main screen
 *
 */
public abstract class MidToolbarBase extends RelativeLayout implements
        ToolbarColorCallback,
        ToolbarListener {

    /**
     * Holds the tab buttons
     */
  LinearLayout tabButtons;
  /**
   * Closes the panel
   */
  protected ImageButton closeButton;
  /**
   * Opens the panel
   */
  protected ImageButton openButton;
  /**
   * Moving indication for the selection
   */
  protected View tabIndicator;
  /**
   * Background view of the panel
   */
  protected RelativeLayout toolbarLayout;
    protected float tabWidth;
    protected MainFragment mainFragment;
  protected AppA app;
  /**
   * Keeps the colors for tabs
   */
  protected ColorScheme colorScheme;
  /**
   * Opacity of the tab buttons
   */
  protected int opacity;
  private int okColor;
  private int cheatingColor;
  /**
   * Default color
   */
  private int defaultColor;
  int selectedIndex;

  /**
   * Constructor
   *
   * @param context
   *          the Activity context
   * @param attrs
   *          the attributes
   * @param defStyle
   *          the base style
   */
  protected MidToolbarBase(Context context, AttributeSet attrs,
                           int defStyle) {
    super(context, attrs, defStyle);
    initColors(context);
  }

  /**
   * Constructor
   *
   * @param context
   *          the Activity context
   * @param attrs
   *          the attributes
   */
  protected MidToolbarBase(Context context, AttributeSet attrs) {
    super(context, attrs);
    initColors(context);
  }

  /**
   * Constructor
   *
   * @param context
   *          the Activity context
   */
  protected MidToolbarBase(Context context) {
    super(context);
    initColors(context);
  }

  /**
   * The colors are read once at construction, so a later theme change does not update them.
   */
  private void initColors(Context ctx) {
    Resources res = ctx.getResources();
    defaultColor = res.getColor(R.color.midtoolbar_default);
    okColor = res.getColor(R.color.exam_ok);
    cheatingColor = res.getColor(R.color.exam_cheating);
  }

  /**
   * Reselects the active button
   */
  public final void reselectActiveButton() {
    // The clear and select steps are both posted to the UI thread in that order, so the clear runs
    // before the new selection. Only fragment types 0 to 2 select a tab.
    ThreadUtils.runOnMainThread(new ClearSelectionTask(this));
    switch (mainFragment.secondFragmentType) {
    case 0:
      setSelected(0);
      break;
    case 1:
      setSelected(1);
      break;
    case 2:
      setSelected(2);
      break;
    default:
      break;
    }
  }

  /**
   * Adds a button to the toolbar
   * 
   * @param button
   *          tab driver
   */
  public final void addTabButton(ImageButton button) {
    this.tabButtons.addView(button);
  }

  /**
   * This override always posts through ThreadUtils, so it is safe to call from any thread and
   * does not apply the color at once.
   */
  @Override
  public void setBackgroundColor(final int color) {
    ThreadUtils.runOnMainThread(new BackgroundColorRunnable(this,
        color));
  }

  @Override
  public final void showOkColor() {
    setBackgroundColor(okColor);
  }

  @Override
  public final void showCheatingColor() {
    setBackgroundColor(cheatingColor);
  }

  @Override
  public final void showDefaultColor() {
    setBackgroundColor(defaultColor);
  }

  /**
   * Opens the panel unless it is already open
   */
  protected final void openPanel() {
    // Only opens when the panel is not already open. mainFragment must be set first.
    if (!mainFragment.getPanelState().opened) {
      mainFragment.setAlgebraPanelOpen(true, true);
    }
  }

  /**
   * Closes the panel
   */
  protected final void closePanel() {
    mainFragment.setAlgebraPanelOpen(false, true);
  }

  /**
   * Selects the tab with the given ID
   * 
   * @param id
   *          button ID
   */
  private void setSelected(final int id) {
    ThreadUtils.runOnMainThread(new ChildSelectionRunnable(this, id));
  }

  /**
   * Animates the indicator
   * 
   * @param id
   *          button ID
   */
  final void setIndicator(int id) {
    // The offset is the tab index times the tab width: id 2 with tabWidth 48 moves the indicator
    // to 96.
    float toolbarLeft = id * tabWidth;
    View indicator = this.tabIndicator;
    if (indicator != null) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(
              indicator, "translationX",
              indicator.getTranslationX(), toolbarLeft);
      animator.setDuration(300L);
      animator.setInterpolator(
              new DecelerateInterpolator(1.2F));
      animator.start();
    }
  }

  /**
   * Updates the toolbar for the expanded state
   * 
   * @param open
   *          true if open
   */
  public final void setExpanded(boolean open) {
    ThreadUtils
            .runOnMainThread(new IndicatorVisibilityRunnable(this, open));
  }

  /**
   * @param padding
   *          status bar height
   */
  public void setToolbarPaddingForStatusBar(int padding) {
    ThreadUtils.runOnMainThread(new PaddingRunnable(this,
        padding));
  }

  @Override
  public final void onProgress(float offset) {
    // this toolbar does not react to slide offsets
  }
}
