/*
 * Hosts the main screen: builds or restores the graphics, algebra, tools and (when app.ag().p()
 * holds) table child fragments, then switches between side panels by sliding the algebra, menu and
 * tools views along X. The integer secondFragmentType (0, 1 or 2) is the shared state: opening a
 * panel sets it, onSizeChanged and the FAB methods read it, and onSaveInstanceState stores it for
 * onCreateView to restore. Keyboard, drawer and touch callbacks from the host activity close
 * panels, resize the bottom panel and re-anchor the graphics container. The setup methods
 * dereference panels, buttons and layoutMode, so those fields must be assigned before they run. It
 * also exports the graphics view as an image, either saved under storage permission or shared.
 */
package com.meltevia.android.android.fragment;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meltevia.android.android.activity.MainActivity;
import com.meltevia.android.android.activity.KeyboardHost;
import com.meltevia.android.android.fragment.algebra.AlgebraFragment;
import com.meltevia.android.android.fragment.algebra.AlgebraMainFragment;
import com.meltevia.android.android.fragment.algebra.AlgebraInputListener;
import com.meltevia.android.android.fragment.algebra.style.StyleBarConfig;
import com.meltevia.android.android.fragment.algebra.style.items.ItemViewAdapter;
import com.meltevia.android.android.fragment.algebra.menu.DefaultMenuProvider;
import com.meltevia.android.android.fragment.euclidian.EuclidianFragment;
import com.meltevia.android.android.fragment.euclidian.builder.EuclidianFragmentBuilder;
import com.meltevia.android.android.fragment.table.TableValuesFragment;
import com.meltevia.android.android.fragment.tools.ToolsFragment;
import com.meltevia.android.android.fragment.tools.builder.ToolsFragmentBuilder;
import com.meltevia.android.android.graphics3d.Euclidian3DFragmentFactory;
import com.meltevia.android.android.settings.AlgebraPanel;
import com.meltevia.android.android.settings.KeyboardContainer;
import com.meltevia.android.android.settings.SettingsPanel;
import com.meltevia.android.android.settings.SlidingPanelBase;
import com.meltevia.android.android.settings.TabPagerFragment;
import com.meltevia.android.android.settings.TabSettingsPanel;
import com.meltevia.android.android.settings.ToolbarColorCallback;
import com.meltevia.android.export.ImageExporter;
import com.meltevia.android.export.RendererExportCallback;
import com.meltevia.android.export.SaveImageTask;
import com.meltevia.android.gui.buttons.AppButtons;
import com.meltevia.android.gui.dialog.InfoDialogFragment;
import com.meltevia.android.gui.menu.MenuBuilder;
import com.meltevia.android.gui.midtoolbar.MidToolbarBase;
import com.meltevia.android.gui.midtoolbar.MidToolbarVerticalBase;
import com.meltevia.android.gui.topbuttons.TopButtons;
import com.meltevia.android.monitor.ButtonState;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.DialogManager;
import com.meltevia.android.permission.LifecycleListener;
import com.meltevia.android.permission.PermissionChecker;
import com.meltevia.android.plugin.GgbApiA;
import com.meltevia.android.res.R;
import com.meltevia.android.sync.SyncTaskQueue;
import com.meltevia.android.tracking.SessionTracker;
import com.meltevia.android.ui.dialogs.ResultDialog;
import com.meltevia.android.units.converter.DefaultDimensionConverter;
import com.meltevia.android.units.converter.DimensionConverter;
import com.meltevia.android.algebra.AlgebraController;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.g.a.e_2;
import org.obnenex.common.g.a.d.ap;
import org.obnenex.common.kernel.ao;

public class MainFragment extends Fragment implements DrawerLayout.DrawerListener, ToolbarColorCallback, KeyboardContainer.AnimationParticipant, TouchListener, Readiness {
   protected AppA app;
   protected TopButtons topButtons;
   protected WindowManager windowManager;
   protected View toolsPanel;
   protected View algebraPanel;
   protected View menuPanel;
   protected View bottomPanel;
   protected float sheetOffset;
   /**
    * Dock size in density units; onCloseEnd turns it into pixels through layoutHelper before
    * offsetting the graphics view.
    */
   protected int dockOffset;
   private ToolsFragment toolsFragment;
   protected EuclidianFragment euclidianFragment;
   public AlgebraFragment algebraFragment;
   /**
    * Which side panel is active: 0 when the algebra view is shown (updateAlgebraVisibility), 1 set
    * by openToolsPanel, 2 set by openTablePanel. onSizeChanged, the FAB methods and
    * isTableTransition all branch on it.
    */
   public int secondFragmentType;
   public TableValuesFragment tableFragment;
   protected AppButtons appButtons;
   protected int toolbarBaseColor;
   protected int statusBarColor;
   protected int toolbarTintColor;
   protected int toolbarTextColor;
   /**
    * Color resource that applyStatusBarColor resolves and paints on the status bar before turning
    * on layout behind it.
    */
   private int statusBarBackground = R.color.statusbar_background;
   /**
    * Carries the four toolbar colors across state saving, always in the order base, status bar,
    * tint, text; onCreateView reads them back by index 0 to 3.
    */
   private ArrayList<Integer> toolbarColors = new ArrayList<>();
   protected ButtonState layoutMode;
   protected MenuBuilder menuBuilder;
   /**
    * Relations that tie graphicsContainer to the bottom panel; applyLayoutRules adds each one with
    * the same anchor. setupPanels replaces the portrait pair in landscape.
    */
   private int[] layoutRules = new int[]{RelativeLayout.ABOVE, RelativeLayout.RIGHT_OF};
   protected MidToolbarBase middlePanel;
   protected MidToolbarVerticalBase midMenuButton;
   protected SyncTaskQueue syncManager;
   protected FrameLayout graphicsContainer;
   protected FloatingActionButton addFab;
   protected FloatingActionButton tableFab;
   public boolean settingsOpen;
   /**
    * Remembers whether the add FAB should be shown, separately from its current animated state, so
    * it can be saved and restored.
    */
   private FabVisibilityListener fabVisibility;
   /**
    * Converts dockOffset to pixels; null until initLayoutHelper runs, and onCloseEnd needs it.
    */
   private DimensionConverter layoutHelper;
   private PermissionChecker productTracker;
   /**
    * True only while onResume refreshes the graphics fragment, so isFragmentInteractive reports
    * false during that refresh.
    */
   private boolean resuming = false;
   /**
    * Built anew by every animatePanels call and started by startPanelAnimation, so the latter must
    * always follow the former.
    */
   private AnimatorSet slideAnimator;
   protected AlgebraPanel algebraController;
   protected SettingsPanel sidebar;
   protected TabSettingsPanel tabController;
   protected DialogManager dialogManager;

   public MainFragment() {
   }

   @Override
   public void onAttachFragment(Fragment fragment) {
      super.onAttachFragment(fragment);
      if(fragment == this.tableFragment) {
         this.tableFragment.tableSettings = this.app.p().n();
      }

   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstances) {
      // The superclass runs before the child fragments are built.
      super.onCreateView(inflater, container, savedInstances);
      // Children go to the child manager, so they are saved, restored and forwarded results along
      // with this fragment.
      FragmentManager fragmentManager = this.getChildFragmentManager();
      this.fabVisibility = new FabVisibilityListener();
      FragmentTransaction fragmentTransaction;
      if(savedInstances != null) {
         // The keys here must match the ones onSaveInstanceState passes to putFragment, or
         // restoration yields null children.
         this.euclidianFragment = (EuclidianFragment)fragmentManager.getFragment(savedInstances, "mEuclideanFragment");
         this.algebraFragment = (AlgebraFragment)fragmentManager.getFragment(savedInstances, "mAlgebraFragment");
         this.toolsFragment = (ToolsFragment)fragmentManager.getFragment(savedInstances, "mToolsFragment");
         // The table fragment is saved only under the same flag, so it is looked up only when the
         // flag holds.
         if(this.app.ag().p()) {
            this.tableFragment = (TableValuesFragment)fragmentManager.getFragment(savedInstances, "mTableFragment");
         }

         // Goes through setSecondFragment rather than a plain assignment so the algebra model is
         // attached or detached to match the restored panel.
         this.setSecondFragment(savedInstances.getInt("mSecondFragmentType"));
         this.toolbarColors = savedInstances.getIntegerArrayList("toolbarColors");
         // Null when no colors were saved; the four color fields then keep their defaults.
         if(this.toolbarColors != null) {
            this.toolbarBaseColor = this.toolbarColors.get(0).intValue();
            this.statusBarColor = this.toolbarColors.get(1).intValue();
            this.toolbarTintColor = this.toolbarColors.get(2).intValue();
            this.toolbarTextColor = this.toolbarColors.get(3).intValue();
         }

         this.settingsOpen = savedInstances.getBoolean("settings");
         // FabVisibilityListener treats the fab as shown only for VISIBLE.
         if(savedInstances.getBoolean("isAddFabVisible")) {
            this.fabVisibility.visibility = View.VISIBLE;
         } else {
            this.fabVisibility.visibility = View.INVISIBLE;
         }
      } else {
         // The 3D graphics fragment is chosen when app.ag().h() holds; refreshAlgebra checks the
         // same flag before resetting the view.
         this.euclidianFragment = this.app.ag().h()?Euclidian3DFragmentFactory.INSTANCE.create():(new EuclidianFragmentBuilder()).build();
         this.algebraFragment = AlgebraMainFragment.builder().build();
         this.toolsFragment = (new ToolsFragmentBuilder()).build();
         // The geometry app starts on panel 1 (tools); every other app type starts on panel 0
         // (algebra).
         switch(this.app.aE) {
         case ANDROID_GEOMETRY:
            this.setSecondFragment(1);
            break;
         default:
            this.setSecondFragment(0);
         }

         fragmentTransaction = fragmentManager.beginTransaction().add(R.id.euclideanFragmentContainer, this.euclidianFragment, "mEuclideanFragment").add(R.id.algebra_fragment_container, this.algebraFragment, "mAlgebraFragment").add(R.id.tools_fragment_container, this.toolsFragment, "mToolsFragment");
         if(this.app.ag().p()) {
            this.tableFragment = new TableValuesFragment();
            fragmentTransaction.add(R.id.table_fragment_container, this.tableFragment, "mTableFragment");
         }

         fragmentTransaction.commit();
         this.settingsOpen = false;
      }

      // Runs the queued transaction now, so the children are attached before this method returns
      // and later setup code can reach them.
      fragmentManager.executePendingTransactions();
      return inflater.inflate(R.layout.fragment_main, container, false);
   }

   @Override
   public void onActivityCreated(Bundle savedInstances) {
      super.onActivityCreated(savedInstances);
      this.productTracker = new PermissionChecker(this.getActivity());
   }

   /**
    * Clears and drops any earlier weak reference before storing a new one, so the app points at
    * only this instance and never keeps it alive.
    */
   protected final void registerFragmentRef() {
      if(app.mainFragmentRef != null) {
         app.mainFragmentRef.clear();
         app.mainFragmentRef = null;
      }

      app.mainFragmentRef = new WeakReference(this);
   }

   protected final void attachListeners() {
      // Only a host implementing FragmentHost gets this fragment and the two settings panels as
      // visibility listeners and this as its touch handler; any other host gets none.
      FragmentActivity activity = this.getActivity();
      if(activity instanceof FragmentHost) {
         FragmentHost fragmentHost = (FragmentHost)activity;
         fragmentHost.addVisibilityListener(this);
         fragmentHost.addVisibilityListener(this.sidebar);
         fragmentHost.addVisibilityListener(this.tabController);
         fragmentHost.setOnTouchListener(this);
      }

   }

   protected final void initLayoutHelper() {
      this.layoutHelper = new DefaultDimensionConverter(this.app.context);
   }

   protected final void setupPanels() {
      // Each panel controller is registered both for visibility and keyboard events, but only when
      // the host implements KeyboardHost.
      FragmentActivity activity = this.getActivity();
      if(activity instanceof KeyboardHost) {
         KeyboardHost keyboardHost = (KeyboardHost)activity;
         keyboardHost.addVisibilityListener(this);
         keyboardHost.addVisibilityListener(this.algebraController.inputManager);
         keyboardHost.addKeyboardListener(this.algebraController.inputManager);
         keyboardHost.addVisibilityListener(this.sidebar.controller);
         keyboardHost.addKeyboardListener(this.sidebar.controller);
         keyboardHost.addVisibilityListener(this.tabController.controller);
         keyboardHost.addKeyboardListener(this.tabController.controller);
      }

      this.algebraController.addListener(this);
      this.algebraController.addListener(this.middlePanel);
      this.algebraController.addListener(this.topButtons);
      // In landscape the top buttons sit between the vertical menu button on the right and the
      // bottom panel on the left, and the menu button also follows the algebra panel.
      if(this.layoutMode.isLandscape()) {
         this.algebraController.addListener(this.midMenuButton);
         this.topButtons.rightAnchor = this.midMenuButton;
         this.topButtons.leftAnchor = this.bottomPanel;
         this.topButtons.active = true;
      }

      if(this.layoutMode.isLandscape()) {
         // END_OF exists only from API 17, so older devices get RIGHT_OF alone.
         if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.layoutRules = new int[]{RelativeLayout.RIGHT_OF, RelativeLayout.END_OF};
         } else {
            this.layoutRules = new int[]{RelativeLayout.RIGHT_OF};
         }
      }

      // The tools fragment and the menu builder point at each other; both links must be set before
      // either one is used.
      this.toolsFragment.menuBuilder = this.menuBuilder;
      this.menuBuilder.toolsFragment = this.toolsFragment;
      StyleBarConfig styleConfig = new StyleBarConfig();
      styleConfig.controller = new ItemViewAdapter(this.algebraFragment.getController());
      this.algebraFragment.setEditorBinding(styleConfig);
      this.algebraFragment.activeEditor = new DefaultMenuProvider(this.getContext(), this.app);
      this.algebraFragment.listener = new AlgebraInputListener();
   }

   protected final void setupFabs() {
      if(this.addFab != null) {
         // Starts hidden and is shown through the listener only if the saved or default state says
         // visible, so a restored screen keeps the FAB state it had.
         this.addFab.setVisibility(View.INVISIBLE);
         if(this.fabVisibility.isVisible()) {
            this.addFab.show(this.fabVisibility);
         }

         this.addFab.setOnClickListener(new AlgebraClickListener(this));
      }

      if(this.tableFab != null) {
         // The table FAB always starts hidden; setTableFabVisible shows it later when the tools
         // panel is active.
         this.setTableFabVisible(false);
         this.tableFab.setOnClickListener(new TopTabClickListener(this));
      }

   }

   public final void applyStatusBarPadding() {
      // Padding is added only when the status bar was colored and content now draws behind it;
      // otherwise nothing is moved.
      if(this.applyStatusBarColor()) {
         int statusBarHeight = this.getStatusBarHeight();
         if(this.topButtons != null) {
            // The top margin moves the buttons below the status bar.
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            buttonParams.setMargins(0, statusBarHeight, 0, 0);
            this.topButtons.setLayoutParams(buttonParams);
            this.topButtons.requestLayout();
         }

         // Only in landscape do the middle toolbar and menu button need the status bar offset.
         if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if(this.middlePanel != null) {
               this.middlePanel.setToolbarPaddingForStatusBar(statusBarHeight);
               this.middlePanel.requestLayout();
            }

            if(this.midMenuButton != null) {
               this.midMenuButton.setMenuButtonMarginForStatusbar(statusBarHeight);
               this.midMenuButton.requestLayout();
            }
         }
      }

   }

   /**
    * The algebra view is shown only for panel type 0 and removed from layout (GONE) for any other
    * type; nothing happens before the view exists.
    */
   public final void updateAlgebraVisibility() {
      if(this.algebraFragment != null) {
         View view = this.algebraFragment.getView();
         if(view != null) {
            if(this.secondFragmentType == 0) {
               view.setVisibility(View.VISIBLE);
            } else {
               view.setVisibility(View.GONE);
            }
         }
      }

   }

   public final void setupSettingsButton() {
      TopButtons buttons = this.topButtons;
      buttons.getSettingsButton().setOnClickListener(new SecondTabClickListener(this));
      buttons.getSettingsButton().setContentDescription(this.app.localization.b("Settings"));
   }

   public final int getStatusBarInset() {
      // Zero whenever applyStatusBarColor does not succeed, matching the case where no padding is
      // added.
      return this.applyStatusBarColor()?this.getStatusBarHeight():0;
   }

   private boolean applyStatusBarColor() {
      // Returns true only on API 21 or higher with an attached activity and no exception; the
      // caught exception is treated as failure.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         try {
            FragmentActivity activity = this.app.getActivity();
            if(activity != null) {
               activity.getWindow().setStatusBarColor(ContextCompat.getColor(this.app.getActivity(), this.statusBarBackground));
               // Content draws behind the status bar; that is why padding is then added.
               this.app.getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
               return true;
            }
         } catch (Exception ignored) {
         }
      }

      return false;
   }

   private int getStatusBarHeight() {
      // Reads the platform's status bar height dimension; getIdentifier returns 0 when it is
      // missing, and the height is then 0.
      int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
      return resourceId > 0?this.getResources().getDimensionPixelSize(resourceId):0;
   }

   public final SyncTaskQueue getSyncManager() {
      return this.syncManager;
   }

   private void setSecondFragment(int type) {
      this.secondFragmentType = type;
      // Type 0 attaches the algebra model to its controller; every other type clears the model's a
      // flag instead.
      if(type == 0) {
         AlgebraController holder = this.app.algebraController;
         holder.model.attach(holder);
      } else {
         this.app.algebraController.model.a = false;
      }

   }

   /**
    * After the type changes, both toolbars reselect their active button so their highlight follows
    * the new panel.
    */
   private void showSecondFragment(int type) {
      this.setSecondFragment(type);
      if(this.middlePanel != null) {
         this.middlePanel.reselectActiveButton();
      }

      if(this.midMenuButton != null) {
         this.midMenuButton.reselectActiveButton();
      }

   }

   public void runWhenAlgebraClosed(Runnable runnable) {
      // When the algebra panel is not open it is opened with animation and the task runs at once.
      // When open and the keyboard is showing, the task is posted through the keyboard host
      // wrapped in a RunnableWrapper; otherwise it runs immediately.
      if(!this.algebraController.opened) {
         this.setAlgebraPanelOpen(true, true);
         runnable.run();
      } else {
         FragmentActivity activity = this.getActivity();
         if(activity instanceof KeyboardHost) {
            KeyboardHost keyboardHost = (KeyboardHost)activity;
            if(keyboardHost.isKeyboardVisible()) {
               keyboardHost.postRunnable(new RunnableWrapper(this, runnable));
               return;
            }
         }

         runnable.run();
      }

   }

   public void openToolsPanel() {
      this.showSecondFragment(1);
      // The type changes first, so the StopTask runs with panel 1 already recorded.
      this.runWhenAlgebraClosed(new StopTask(this));
   }

   public final void openAlgebraPanel() {
      // The previous type is kept so isTableTransition can tell whether this switch jumps straight
      // from the table.
      int previous = this.secondFragmentType;
      this.showSecondFragment(0);
      if(!this.algebraController.opened) {
         this.setAlgebraPanelOpen(true, true);
      }

      // Slides the algebra view right by its width, brings the menu to 0 and pushes the tools
      // right by their width; e.g. from type 2 the resize flag is true.
      this.animatePanels((float)this.algebraPanel.getWidth(), 0.0F, (float)this.toolsPanel.getWidth(), this.isTableTransition(previous));
      this.startPanelAnimation();
      this.updateToolsAndDock();
   }

   public final void openTablePanel() {
      // The previous type is passed to DelayedRunnable so the table animation can be picked once
      // the algebra panel is settled.
      int previous = this.secondFragmentType;
      this.showSecondFragment(2);
      this.runWhenAlgebraClosed(new DelayedRunnable(this, previous));
   }

   public final void hideAlgebraPanel(boolean resize) {
      // Moves algebra and menu left by their own widths and brings tools to 0, the table layout.
      this.animatePanels((float)(-this.algebraPanel.getWidth()), (float)(-this.menuPanel.getWidth()), 0.0F, resize);
      this.startPanelAnimation();
   }

   private boolean isTableTransition(int previous) {
      // True only with the table enabled and a jump between types 0 and 2: from 2 to 0 gives |2 -
      // 0| = 2, true; from 1 to 0 gives 1, false.
      return this.app.ag().p() && Math.abs(previous - this.secondFragmentType) >= 2;
   }

   private void updateToolsAndDock() {
      // Notifies the app about the dock panel, then refreshes the tools so their buttons match the
      // new panel.
      this.app.a(ao.DOCK_PANEL);
      if(this.toolsFragment != null) {
         this.toolsFragment.refreshTools();
      }

   }

   private void animatePanels(float algebraPos, float menuPos, float toolsPos, boolean resize) {
      // Each animation starts from the view's current translation, so interrupting a slide
      // continues smoothly from where it stopped.
      ObjectAnimator algebraAnim = ObjectAnimator.ofFloat(this.algebraPanel, "translationX", new float[]{this.algebraPanel.getTranslationX(), algebraPos});
      ObjectAnimator menuAnim = ObjectAnimator.ofFloat(this.menuPanel, "translationX", new float[]{this.menuPanel.getTranslationX(), menuPos});
      ObjectAnimator toolsAnim = ObjectAnimator.ofFloat(this.toolsPanel, "translationX", new float[]{this.toolsPanel.getTranslationX(), toolsPos});
      this.slideAnimator = new AnimatorSet();
      // Tools slide along only with the table enabled; otherwise their translation stays as is.
      if(this.app.ag().p()) {
         this.slideAnimator.playTogether(algebraAnim, menuAnim, toolsAnim);
      } else {
         this.slideAnimator.playTogether(algebraAnim, menuAnim);
      }

      this.slideAnimator.setDuration(300L);
      this.slideAnimator.setInterpolator(new DecelerateInterpolator(1.2F));
      // The resize flag reaches the end-of-animation listener, which acts once the 300 ms slide is
      // over.
      this.slideAnimator.addListener(new HideOnAnimationListener(this, resize));
   }

   final void startPanelAnimation() {
      // Calling again while the set is running does not restart it.
      if(!this.slideAnimator.isStarted()) {
         this.slideAnimator.start();
      }

   }

   @Override
   public void onViewStateRestored(Bundle savedInstanceState) {
      super.onViewStateRestored(savedInstanceState);
      if(savedInstanceState != null) {
         // Defaults to true when the key is missing; restored panels expand or collapse with
         // animate set to false, so no slide plays on restore.
         if(savedInstanceState.getBoolean("mAlgebraVisible", true)) {
            this.algebraController.setExpanded(false);
         } else {
            this.algebraController.setCollapsed(false);
         }

         // A reopened tab panel selects the saved page without animation; otherwise any open tab
         // detail is closed.
         if(savedInstanceState.getBoolean("tab_settings", false)) {
            this.updateSidebar(savedInstanceState.getInt("tab_settings_selected_index", 0), false);
         } else {
            this.tabController.closeDetail();
         }

      }
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent intent) {
      super.onActivityResult(requestCode, resultCode, intent);
      // Each result goes to every child, so each child must ignore request codes it did not start;
      // a null list is skipped.
      List<Fragment> fragments = this.getChildFragmentManager().getFragments();
      if(fragments != null) {
         for(Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, intent);
         }
      }

   }

   public final void setToolbarColors(int toolbarBaseColor, int statusBarColor, int toolbarTintColor, int toolbarTextColor) {
      this.toolbarBaseColor = toolbarBaseColor;
      this.statusBarColor = statusBarColor;
      this.toolbarTintColor = toolbarTintColor;
      this.toolbarTextColor = toolbarTextColor;
      // The colors are stored for saving on every API level, but the status bar is repainted only
      // on API 21 or higher with an activity.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
         Activity activity = this.getActivity();
         if(activity != null) {
            activity.getWindow().setStatusBarColor(this.statusBarColor);
         }
      }

   }

   @Override
   public void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      FragmentManager manager = this.getChildFragmentManager();
      // These keys are the ones onCreateView reads back; the table fragment is stored only when
      // the table flag holds.
      manager.putFragment(outState, "mEuclideanFragment", this.euclidianFragment);
      outState.putInt("mSecondFragmentType", this.secondFragmentType);
      manager.putFragment(outState, "mAlgebraFragment", this.algebraFragment);
      manager.putFragment(outState, "mToolsFragment", this.toolsFragment);
      if(this.app.ag().p()) {
         manager.putFragment(outState, "mTableFragment", this.tableFragment);
      }

      outState.putBoolean("mAlgebraVisible", this.algebraController.opened);
      // Clear first so the list always holds exactly four entries in the order onCreateView reads
      // them.
      this.toolbarColors.clear();
      this.toolbarColors.add(Integer.valueOf(this.toolbarBaseColor));
      this.toolbarColors.add(Integer.valueOf(this.statusBarColor));
      this.toolbarColors.add(Integer.valueOf(this.toolbarTintColor));
      this.toolbarColors.add(Integer.valueOf(this.toolbarTextColor));
      outState.putIntegerArrayList("toolbarColors", this.toolbarColors);
      outState.putBoolean("settings", this.sidebar.opened);
      outState.putBoolean("isAddFabVisible", this.fabVisibility.isVisible());
      outState.putBoolean("tab_settings", this.tabController.opened);
      // Stays 0 when the tab pager's ViewPager has not been created.
      int selectedIndex = 0;
      TabPagerFragment tabPager = this.tabController.tabPager;
      if(tabPager.viewPager != null) {
         selectedIndex = tabPager.viewPager.getCurrentItem();
      }

      outState.putInt("tab_settings_selected_index", selectedIndex);
   }

   @Override
   public final boolean onTouch(MotionEvent event) {
      int x = Math.round(event.getX());
      int y = Math.round(event.getY());
      // Only ACTION_DOWN is handled; every other action returns false.
      if(event.getAction() == MotionEvent.ACTION_DOWN) {
         boolean handlable = false;
         // a touch inside an open panel leaves the panels untouched
         boolean closePanels = true;
         if(this.sidebar.opened) {
            // With the sidebar open, handlable is true for a touch outside it; isTouchOnView also
            // counts some areas outside the rectangle and the keyboard as inside.
            handlable = !this.isTouchOnView(x, y, this.sidebar.view);
            closePanels = handlable;
         } else if(this.tabController != null && this.tabController.opened) {
            handlable = !this.isTouchOnView(x, y, this.tabController.view);
            closePanels = handlable;
         }

         // With no panel open both flags keep their starting values: the closing steps run but
         // false is returned, so the touch still reaches other handlers.
         if(closePanels) {
            this.hideSidebar();
            if(this.tabController != null && this.tabController.opened) {
               this.tabController.closeDetail();
            }

            EuclidianView ev = this.app.n();
            if(ev != null) {
               ev.E().f();
            }
         }

         // A touch outside an open panel closes it, gives focus to the graphics view and consumes
         // the event.
         if(handlable) {
            View euclidianView = this.euclidianFragment.getView();
            if(euclidianView != null) {
               euclidianView.requestFocus();
            }

            return true;
         }
      }

      return false;
   }

   protected final void showResultDialog(int resultCode, String message) {
      // Any result other than RESULT_OK shows nothing.
      if(resultCode == Activity.RESULT_OK) {
         this.dialogManager.show(new ResultDialog(this.getContext(), message));
      }

   }

   public void setAlgebraPanelOpen(boolean open, boolean animate) {
      SlidingPanelBase panel = this.algebraController;
      // Requests that arrive while the panel animator is running are dropped.
      if(!(panel.animator != null && panel.animator.isRunning())) {
         this.app.algebraController.setVisible(open);
         // The algebra model is attached or detached only while the algebra is the active panel;
         // for other types its state is left alone.
         if(this.secondFragmentType == 0) {
            if(open) {
               AlgebraController holder = this.app.algebraController;
               holder.model.attach(holder);
            } else {
               this.app.algebraController.model.a = false;
            }
         }

         if(open) {
            this.algebraController.setExpanded(animate);
         } else {
            FragmentActivity activity = this.getActivity();
            if(activity instanceof KeyboardHost) {
               KeyboardHost keyboardHost = (KeyboardHost)activity;
               // Closing with the keyboard showing is deferred through HideAlgebraRunnable with
               // the same animate flag, and nothing else runs now.
               if(keyboardHost.isKeyboardVisible()) {
                  keyboardHost.postRunnable(new HideAlgebraRunnable(this, animate));
                  return;
               }
            }

            // The table FAB is hidden before the panel collapses.
            this.setTableFabVisible(false);
            this.algebraController.setCollapsed(animate);
         }
      }

   }

   @Override
   public void onPause() {
      super.onPause();
      // true pauses the session tracker here, and onResume resumes it.
      this.setTrackerActive(true);
   }

   @Override
   public void onResume() {
      super.onResume();
      // The flag is raised only around the refresh, so isFragmentInteractive is false just during
      // it.
      this.resuming = true;
      this.euclidianFragment.refresh();
      this.resuming = false;
      this.setTrackerActive(false);
   }

   public final boolean isFragmentInteractive() {
      // During the resume refresh the answer is false; after that it follows MainActivity's
      // resumed flag, and any other host counts as interactive.
      if(this.resuming) {
         return false;
      } else {
         FragmentActivity activity = this.getActivity();
         return !(activity instanceof MainActivity) || ((MainActivity)activity).resumed;
      }
   }

   private void setTrackerActive(boolean active) {
      // The tracker from the app is cast to SessionTracker; true pauses it and false resumes it.
      SessionTracker sessionTracker = (SessionTracker)this.app.T.M();
      if(active) {
         sessionTracker.pause();
      } else {
         sessionTracker.resume();
      }

   }

   @Override
   public final void onSizeChanged(float height, float width) {
      if(this.algebraPanel != null && this.menuPanel != null) {
         float rightSideShift;
         // A negative width means the full screen width is used as the shift.
         if(width < 0.0F) {
            DisplayMetrics metrics = new DisplayMetrics();
            this.windowManager.getDefaultDisplay().getMetrics(metrics);
            rightSideShift = (float)metrics.widthPixels;
         } else {
            rightSideShift = width;
         }

         // Type 0 shows the menu and parks algebra and tools right; type 1 shows algebra with menu
         // left and tools right; type 2 shows tools with the other two left. E.g. width 400 and
         // type 1 gives algebra 0, menu -400, tools 400.
         switch(this.secondFragmentType) {
         case 0:
            this.algebraPanel.setTranslationX(rightSideShift);
            this.menuPanel.setTranslationX(0.0F);
            this.toolsPanel.setTranslationX(rightSideShift);
            break;
         case 1:
            this.algebraPanel.setTranslationX(0.0F);
            this.menuPanel.setTranslationX(-rightSideShift);
            this.toolsPanel.setTranslationX(rightSideShift);
            break;
         case 2:
            this.toolsPanel.setTranslationX(0.0F);
            this.algebraPanel.setTranslationX(-rightSideShift);
            this.menuPanel.setTranslationX(-rightSideShift);
            break;
         // Other values set algebra and menu as for type 0 but leave the tools panel where it is.
         default:
            this.algebraPanel.setTranslationX(rightSideShift);
            this.menuPanel.setTranslationX(0.0F);
         }
      }

      // In portrait the bottom panel takes the height with width 0; in landscape it takes the
      // width with height 0.
      if(this.layoutMode.isPortrait()) {
         this.setBottomPanelSize(height, 0.0F);
      } else {
         this.setBottomPanelSize(0.0F, width);
      }

   }

   @Override
   public final void onLayoutSettled() {
      // Offsets drop to zero and the graphics container is anchored to the bottom panel with every
      // relation in layoutRules.
      this.setEuclidianOffsets(0, 0);
      this.euclidianFragment.updateLayout();
      if(this.bottomPanel != null) {
         this.applyLayoutRules(this.bottomPanel.getId());
      }

   }

   @Override
   public final void onCloseEnd() {
      this.euclidianFragment.updateLayout();
      if(this.layoutMode.isPortrait()) {
         // After closing, the graphics view is offset by the dock size: downward in portrait,
         // sideways in landscape.
         this.setEuclidianOffsets(0, this.layoutHelper.toPixels(this.dockOffset));
      } else {
         this.setEuclidianOffsets(this.layoutHelper.toPixels(this.dockOffset), 0);
      }

      // An anchor of 0 clears each rule, so the container is no longer tied to the bottom panel.
      this.applyLayoutRules(0);
   }

   private void setEuclidianOffsets(int x, int y) {
      if(this.euclidianFragment != null) {
         this.euclidianFragment.setOffsets(x, y);
      }

   }

   @Override
   public final void onCloseStart() {
      this.updateToolsAndDock();
   }

   private void setBottomPanelSize(float height, float width) {
      // Pixel sizes are rounded from the float values; nothing happens before the bottom panel
      // exists.
      if(this.bottomPanel != null) {
         this.bottomPanel.getLayoutParams().height = Math.round(height);
         this.bottomPanel.getLayoutParams().width = Math.round(width);
         this.bottomPanel.requestLayout();
      }

   }

   private void applyLayoutRules(int anchor) {
      int[] rules = this.layoutRules;
      for(int rule : rules) {
         this.addLayoutRule(rule, anchor);
      }

   }

   /**
    * The container's existing params are changed in place and set back so the new rule is applied;
    * without a container nothing changes.
    */
   private void addLayoutRule(int rule, int anchor) {
      if(this.graphicsContainer != null) {
         RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.graphicsContainer.getLayoutParams();
         params.addRule(rule, anchor);
         this.graphicsContainer.setLayoutParams(params);
      }
   }

   @Override
   public void onDrawerSlide(View drawerView, float slideOffset) {
   }

   /**
    * An open drawer pauses the session tracker and a closed one resumes it, like onPause and
    * onResume.
    */
   @Override
   public void onDrawerOpened(View drawerView) {
      this.setTrackerActive(true);
   }

   @Override
   public void onDrawerClosed(View drawerView) {
      this.setTrackerActive(false);
   }

   @Override
   public void onDrawerStateChanged(int newState) {
   }

   @Override
   public final boolean isReady() {
      // Always reports false.
      return false;
   }

   public final TopButtons getTopButtons() {
      return this.topButtons;
   }

   public final MidToolbarBase getMidToolbar() {
      return this.middlePanel;
   }

   public final MidToolbarVerticalBase getMidMenuButton() {
      return this.midMenuButton;
   }

   public final ButtonState getLayoutMode() {
      return this.layoutMode;
   }

   @Override
   public final void addShowAnimation(AnimatorSet.Builder builder, float slideOffset) {
      // The builder and offset are not used; if another panel is active, showing switches to the
      // algebra panel instead.
      if(this.secondFragmentType != 0) {
         this.openAlgebraPanel();
      }

   }

   @Override
   public final void addHideAnimation(AnimatorSet.Builder builder, float slideOffset) {
      // Hiding clears the app's selection and sets the algebra selection index to -1, then drops
      // focus from the algebra list.
      EuclidianView ev = this.app.n();
      ev.l();
      if(this.algebraFragment != null) {
         this.app.R();
         this.algebraFragment.getController().selectedIndex = -1;
      }

      if(this.algebraFragment != null) {
         this.algebraFragment.getAdapter().clearFocus();
      }

   }

   public final void setAddFabVisible(boolean visible) {
      if(this.addFab != null) {
         // The add FAB shows only while the algebra panel is active. The listener is called only
         // when the state changes, so repeated calls do not restart the animation, and the flag is
         // set first so the listener sees the new state.
         if(visible && this.secondFragmentType == 0) {
            if(!this.fabVisibility.isVisible()) {
               this.fabVisibility.visibility = View.VISIBLE;
               this.addFab.show(this.fabVisibility);
            }
         } else if(this.fabVisibility.isVisible()) {
            this.fabVisibility.visibility = View.INVISIBLE;
            this.addFab.hide(this.fabVisibility);
         }
      }

   }

   public final void setTableFabVisible(boolean visible) {
      if(this.tableFab != null) {
         // The table FAB shows only while the tools panel (type 1) is active and app.aI() is not
         // 0; otherwise it is hidden.
         if(visible && this.secondFragmentType == 1 && this.app.aI() != 0) {
            this.tableFab.show();
         } else {
            this.tableFab.hide();
         }
      }

   }

   public final FloatingActionButton getTableFab() {
      return this.tableFab;
   }

   public final SettingsPanel getSidebar() {
      return this.sidebar;
   }

   public void hideSidebar() {
      // Does nothing when the sidebar is already closed.
      if(this.sidebar.opened) {
         this.sidebar.closeSettings();
      }

   }

   public final float getAlgebraPosition() {
      // The panel's layout width is what callers use as the algebra position.
      return this.algebraController.getLayoutWidth();
   }

   /**
    * The algebra panel: opened tells whether the panels are open.
    */
   public final AlgebraPanel getPanelState() {
      return this.algebraController;
   }

   private boolean isTouchOnView(int x, int y, View view) {
      Rect rectangle = new Rect();
      view.getGlobalVisibleRect(rectangle);
      // When app.D() holds, any point at or below the view's top edge counts as on the view,
      // whatever its x.
      if(this.app.D() && y >= rectangle.top) {
         return true;
      }

      if(this.getActivity() instanceof KeyboardHost) {
         Rect keyboardRectangle = new Rect();
         ((KeyboardHost)this.getActivity()).getKeyboardView().getGlobalVisibleRect(keyboardRectangle);
         // Otherwise any point at or left of the view's right edge counts; a point on the keyboard
         // counts in either case. E.g. right edge 400, x 350 is on the view.
         boolean isBesideView = !this.app.D() && x <= rectangle.right;
         boolean onKeyboard = keyboardRectangle.contains(x, y);
         if(isBesideView || onKeyboard) {
            return true;
         }
      }

      return false;
   }

   public final void setSidebarOpen(int fragmentId) {
      this.updateSidebar(fragmentId, true);
   }

   private void updateSidebar(int fragmentId, boolean animated) {
      // Only a closed tab panel is opened, so a call while it is open neither reloads it nor
      // changes the tab.
      if(this.tabController != null && !this.tabController.opened) {
         this.tabController.showContent();
         this.tabController.selectTab(fragmentId, animated);
      }

   }

   public final void exportImage() {
      final AppA app = this.app;
      // When cd() holds, the image is saved after a storage permission check; otherwise it is
      // rendered to a file and shared through a chooser.
      boolean showPermissionDialog = this.app.n().cd();
      if(showPermissionDialog) {
         PermissionChecker permissionChecker = new PermissionChecker(this.getActivity());
         final FragmentActivity activity = this.getActivity();
         final SyncTaskQueue syncManager = this.syncManager;
         final int width = this.graphicsContainer.getWidth();
         final int height = this.graphicsContainer.getHeight();
         final CheckTask checkTask = new CheckTask(this);
         GgbApiA ggbApi = new GgbApiA(app);
         EuclidianView view = app.n();
         // With aF() the view is cast to the e_2 type and its renderer gets a
         // RendererExportCallback, then a(1.0, i(), l()) runs at scale 1.0, so width and height
         // stay i() and l() unchanged.
         if(view.aF()) {
            final e_2 e2D = (e_2)view;
            e2D.cg().v = new RendererExportCallback(e2D, permissionChecker, syncManager, app, activity, checkTask);
            ap renderer = e2D.cg();
            renderer.h = false;
            renderer.a(1.0D, (int)((double)renderer.i() * 1.0D), (int)((double)renderer.l() * 1.0D));
         } else {
            // The bitmap matches the graphics container's size; when it is null nothing is saved
            // and no message is shown.
            final Bitmap bitmap = ImageExporter.createBitmap(ggbApi, view, width, height);
            if(bitmap != null) {
               final LifecycleListener task = new SaveImageTask(syncManager, bitmap, app, activity, checkTask);
               // The save task runs after WRITE_EXTERNAL_STORAGE is granted, or at once when it is
               // already held.
               if(!permissionChecker.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                  permissionChecker.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, task);
               } else {
                  task.onGranted();
               }
            }
         }
      } else {
         boolean isSuccess = true;
         GgbApiA ggbApi = new GgbApiA(app);
         Context activity = this.getActivity();
         int width = this.graphicsContainer.getWidth();
         int height = this.graphicsContainer.getHeight();
         Bitmap bitmap = ImageExporter.createBitmap(ggbApi, app.n(), width, height);
         File imageFile = null;
         if(bitmap != null) {
            imageFile = ImageExporter.saveToFile(bitmap, activity);
         }

         if(imageFile != null) {
            String title = app.localize("exportImage");
            // The authority is the package name plus .fileprovider and must match the FileProvider
            // declared for the app, or getUriForFile throws.
            String authority = activity.getPackageName() + ".fileprovider";
            Uri uri = FileProvider.getUriForFile(activity, authority, imageFile);
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/png");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            // The receiving app may read the shared file.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(Intent.createChooser(intent, title));
         } else {
            isSuccess = false;
         }

         // A failure at either step, no bitmap or no file, shows the localized SaveFileFailed
         // message.
         if(!isSuccess) {
            app.f(app.localization.d("SaveFileFailed"));
         }
      }

   }

   @Override
   public final void onProgress(float height) {
      // On API 19 or higher the activity reports itself fully drawn; any exception from that is
      // ignored.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
         try {
            this.getActivity().reportFullyDrawn();
         } catch (Exception ignored) {
         }
      }

      // Only the height follows the progress value; the width is left alone.
      if(this.bottomPanel != null) {
         this.bottomPanel.getLayoutParams().height = Math.round(height);
         this.bottomPanel.requestLayout();
      }

   }

   protected final void refreshAlgebra() {
      // Only the 3D graphics fragment is reset; the same flag picked it in onCreateView.
      if(this.app.ag().h()) {
         this.euclidianFragment.resetView();
      }

   }

   // Entry points for the helper classes of this package.
   static boolean checkTableTransition(MainFragment fragment, int previous) {
      return fragment.isTableTransition(previous);
   }

   static void animateToToolsPanel(MainFragment fragment) {
      // Slides algebra to 0, menu left by its width and tools right by their width, with no resize
      // at the end.
      fragment.animatePanels(0.0F, (float)(-fragment.menuPanel.getWidth()), (float)fragment.toolsPanel.getWidth(), false);
      fragment.startPanelAnimation();
   }

   static boolean shouldSkipPermissionRationale(MainFragment fragment) {
      // True when the system would not show a rationale for the storage permission.
      return !ActivityCompat.shouldShowRequestPermissionRationale(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
   }

   static void showPermissionDeniedDialog(MainFragment fragment) {
      StringBuilder builder = new StringBuilder();
      AppA app = fragment.app;
      // The message joins a localized line chosen by cd(), a newline and the permission request
      // text, and is shown under the tag permissionAlert with the activity's platform fragment
      // manager.
      String message = builder.append(app.localize(app.n().cd()?"android.ar.privacy.photo":"")).append("\n").append(fragment.app.localize("permission.request")).toString();
      InfoDialogFragment.builder().setTitle(fragment.app.localize("permission.photos.denied")).setText(message).build().show(fragment.getActivity().getFragmentManager(), "permissionAlert");
   }
}
