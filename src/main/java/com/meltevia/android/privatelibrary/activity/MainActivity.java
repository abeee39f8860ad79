/*
 * Runs the main screen and its exam mode. onCreate registers the activity with the app object,
 * handles the launch intent, may start an AR tour, schedules an upload job, and restores two exam
 * flags from saved state. The setup methods then wire menu buttons, mid-toolbar tabs, the drawer
 * menu and the exam status bar into the content fragment. Exam code runs only when examController
 * is non-null and ExamMonitor reports support; the lock-pending and dialog-chain flags are saved
 * in an "examState" bundle and acted on in the focus, touch, resume, pause and destroy callbacks.
 * Permission results are held until onPostResume, which delivers them.
 */
package com.meltevia.android.privatelibrary.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.meltevia.android.android.ObneNexApp;
import com.meltevia.android.android.activity.LoginActivity_;
import com.meltevia.android.android.activity.MaterialActivity_;
import com.meltevia.android.android.platform.PlatformServices;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.callbacks.AppCallbacks;
import com.meltevia.android.permission.LifecycleListener;
import com.meltevia.android.data.model.parcel.Material;
import com.meltevia.android.graphics.BitmapUtils;
import com.meltevia.android.gui.dialog.MathAppsDialog;
import com.meltevia.android.gui.dialog.MathAppsFragment;
import com.meltevia.android.gui.midtoolbar.MidToolbarBase;
import com.meltevia.android.gui.midtoolbar.MidToolbarLandBase;
import com.meltevia.android.gui.midtoolbar.MidToolbarVerticalBase;
import com.meltevia.android.gui.topbuttons.TopButtons;
import com.meltevia.android.main.ActivityHost;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.MainController;
import com.meltevia.android.main.PermissionCallback;
import com.meltevia.android.monitor.ExamMonitor;
import com.meltevia.android.privatelibrary.R;
import com.meltevia.android.privatelibrary.exam.ExamController;
import com.meltevia.android.privatelibrary.examdialog.ExamDialogController;
import com.meltevia.android.privatelibrary.examlock.ExamLockController;
import com.meltevia.android.privatelibrary.menu.MainMenuWithHeader;
import com.meltevia.android.privatelibrary.menu.MenuHost;
import com.meltevia.android.privatelibrary.menu.MenuPresenter;
import com.meltevia.android.privatelibrary.menu.user.UserWindow;
import com.meltevia.android.privatelibrary.exam.ExamDialogFragmentBase;
import com.meltevia.android.privatelibrary.exam.ExamMessageDialogFragment;
import com.meltevia.android.privatelibrary.exam.ExamNotSupportedBase;
import com.meltevia.android.privatelibrary.exam.ExamSession;
import com.meltevia.android.privatelibrary.ui.table.ExamTableListener;
import com.meltevia.android.privatelibrary.examstatusbar.ExamStatusBar;
import com.meltevia.android.sync.ScreenshotSaveCallback;
import com.meltevia.android.sync.SyncTaskQueue;
import com.meltevia.android.sync.UploadJobScheduler;
import com.meltevia.android.util.ExamTimerTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.obnenex.common.euclidian.EuclidianView;

/**
 * Main Android Activity.
 */
public class MainActivity extends com.meltevia.android.android.activity.MainActivity
		implements ActivityHost, AppCallbacks, ExamSession, MenuHost {

	/**
	 * Request code passed to ActivityCompat.requestPermissions; onRequestPermissionsResult ignores
	 * results carrying any other code.
	 */
	private final static int REQUEST_PERMISSION = 2;
	protected AppA app;
	protected MenuPresenter menuBuilder;
	/**
	 * Controller for Exam creation, start and stopping
	 */
	public ExamController examController;
	/**
	 * Not assigned here, yet onNewIntent dereferences it while onCreate runs when a VIEW or EDIT
	 * intent carries data, so it has to be set once super.onCreate returns.
	 */
	protected MainController controller;
	/**
	 * Menu controller
	 */
	protected MenuHandler menuHandler;
	protected String currentPath; // File
	protected String currentName;
	protected MainFragment contentFragment;
	/**
	 * Last document URI received through a VIEW or EDIT intent.
	 */
	protected Uri dataUri;
	protected DrawerLayout drawerLayout;
	/**
	 * Query handed to the material picker and replaced from its result; it starts empty, so the
	 * first picker opens with no query.
	 */
	protected String lastQuery = "";
	private MainMenuWithHeader mainMenu;
	/**
	 * While true, onPaused skips autosave and attachKeyboard skips reloading from autosave.
	 */
	private boolean arFirstStart = false;
	private Tracker tracker;
	/**
	 * Cleared when an intent delivers a document and set back to true in onStarted; attachKeyboard
	 * reloads the autosaved state only while it is true.
	 */
	private boolean shouldReloadFromAutoSave = true;

	/**
	 * Set by requestPermission and consumed once in onPostResume; permissionGranted carries the
	 * result recorded between those two calls.
	 */
	private LifecycleListener pendingPermissionCallback;
	private boolean permissionGranted;

	/**
	 * Has to run before onResume, which uses tracker without a null check.
	 */
	protected final void initTracker() {
		tracker = ObneNexApp.getInstance()
				.getTracker();
	}

	/**
	 * Points the controller's dialog listener at the exam dialog controller; does nothing without
	 * an exam controller or exam support.
	 */
	protected final void syncExamState() {
		if (examController != null && ExamMonitor.isSupported()) {
			controller.dialogListener = examController.dialogController;
		}
	}

	/**
	 * Set up buttons in top bar
	 */
	protected final void setupTopButtons() {
		// Needs menuHandler and contentFragment to be assigned before it is called.
		MenuHandler mh = this.menuHandler;

		TopButtons topButtons = contentFragment.getTopButtons();

		mh.addButton(topButtons.getMenuButton());
		topButtons.setVisibilities(contentFragment.getLayoutMode());
	}

	/**
	 * Set up buttons in the second bar
	 */
	protected final void setupMidToolbars() {
		MenuHandler mh = menuHandler;

		// In landscape the mid toolbar is cast to MidToolbarLandBase, so any other toolbar class
		// there throws ClassCastException; both menu buttons are registered with the handler.
		if (contentFragment.getLayoutMode().isLandscape()) {
			mh.addButton(
					((MidToolbarLandBase) contentFragment.getMidToolbar()).getMenuButton()
			);
			mh.addButton(contentFragment.getMidMenuButton().getMenuButton());
		}

		// AV and tools tabs go on the main mid toolbar and, when one exists, on the vertical mid
		// menu button as well.
		addMidToolbarButtons(this.contentFragment.getMidToolbar());
		MidToolbarVerticalBase midMenuButton = this.contentFragment.getMidMenuButton();
		if (midMenuButton != null) {
			addMidToolbarButtons(midMenuButton);
		}
	}

	/**
	 * Set up main menu
	 */
	protected final void setupMainMenu() {
		mainMenu = findViewById(R.id.main_menu);
		mainMenu.setMenuHeader(UserWindow.create(this));

		menuBuilder.populate(mainMenu.getMainMenuList());

		// The width leaves a 56dp strip of screen visible, capped at max_menu_width. Example: a
		// 1080 px wide screen at density 3 gives 168.0, (int)(168.0 + 0.5) = 168, 1080 - 168 =
		// 912, so the width is min(912, maxWidth).
		int maxWidth = getResources().getDimensionPixelSize(
				com.meltevia.android.common.R.dimen.max_menu_width);
		Display display = ((WindowManager) getSystemService(WINDOW_SERVICE))
				.getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		float density = getResources()
				.getDisplayMetrics().density;

		// 56dp converted to px
		double pixelWidth = density * 56.0f;
		int menuWidth = Math.min(size.x - (int) (pixelWidth + 0.5), maxWidth);

		ViewGroup.LayoutParams params = mainMenu.getLayoutParams();
		params.width = menuWidth;
		mainMenu.setLayoutParams(params);

		// The content fragment receives the drawer's open and close events.
		drawerLayout.addDrawerListener(contentFragment);
	}

	/**
	 * Returns before Lollipop, and when setupMainMenu has not yet assigned mainMenu. The
	 * platform's status bar dimension is looked up by name; getIdentifier returns 0 when it is
	 * absent, and the margin is then left unchanged.
	 */
	protected final void applyStatusBarMargin() {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
				|| mainMenu == null) {
			return;
		}

		int statusBarHeightRes = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (statusBarHeightRes > 0) {
			mainMenu.setUserWindowMarginForStatusBar(
					getResources().getDimensionPixelSize(statusBarHeightRes)
			);
		}
	}

	protected final void refreshApp() {
		app.refresh();
	}

	/**
	 * Does nothing unless the app has an exam. An existing controller is reused. Each call
	 * refreshes its exam reference, clears the exam's events, builds a new status bar inside the
	 * parent of the euclidean fragment container and attaches the toolbars.
	 */
	protected final void setupExamController() {
		if (app.getExam() != null) {
			if (examController == null) {
				examController = new ExamController(app);
			}

			ExamController ec = examController;
			ViewGroup parent = (ViewGroup) findViewById(R.id.euclideanFragmentContainer)
					.getParent();

			ec.exam = ec.app.getExam();
			if (ec.exam != null) {
				ec.exam.events.clear();

				ec.setStartTime(ec.exam.getStartTime(), false);
			}

			ec.statusBar = new ExamStatusBar(
					ec.app.getActivity(),
					ec.exam,
					ec.dialogController,
					parent
			);
			ec.setStatusBar(ec.statusBar);

			examController.attachToolbar(contentFragment.getMidToolbar());
			MidToolbarVerticalBase midMenuButton = contentFragment.getMidMenuButton();
			if (midMenuButton != null) {
				examController.attachToolbar(midMenuButton);
			}
		}
	}

	/**
	 * Callbacks and the current activity are registered before onNewIntent, so intent handling
	 * runs against this instance.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app.setCallbacks(this);
		app.setCurrentActivity(this);
		Intent intent = getIntent();
		onNewIntent(intent);

		// The internal-library flag disables the AR tour; otherwise the tour check runs only when
		// app.aE equals ANDROID_NATIVE_3D.
		if (getResources().getBoolean(R.bool.obnenex_internal_library)) {
			arFirstStart = false;
		} else if (app.aE == org.obnenex.common.a_2.a_3.ANDROID_NATIVE_3D) {
			checkArTour();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// Every onCreate schedules the job under id 1, which requires an unmetered network;
			// JobScheduler replaces a pending job that has the same id.
			ComponentName jobService = new ComponentName(this, UploadJobScheduler.class);
			JobInfo.Builder builder = new JobInfo.Builder(1, jobService)
					.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);

			JobInfo jobInfo = builder.build();
			JobScheduler jobScheduler =
					(JobScheduler) getSystemService(
							Context.JOB_SCHEDULER_SERVICE
					);

			if (jobScheduler != null) {
				jobScheduler.schedule(jobInfo);
			}
		}
		// Reads back the bundle written by onSaveInstanceState. Guards restart when an exam is
		// running or the dialog chain was in progress at save time.
		if (savedInstanceState != null) {
			Bundle examState = savedInstanceState.getBundle("examState");
			if (examState != null && ExamMonitor.isSupported()) {
				if (examController == null) {
					examController = new ExamController(app);
				}

				ExamController ec = examController;

				ec.lockController.lockPending = examState.getBoolean("isTaskLockScheduled",
						false);

				ec.dialogController.inExamDialogChain = examState.getBoolean("isInExamDialogChain",
						false);

				if (ec.app.isExamRunning() || ec.dialogController.inExamDialogChain) {
					ec.lockController.restartGuards();
				}
			}
		}
		app.setCurrentActivity(this);
	}

	/**
	 * Adds table button to the mid toolbars
	 */
	protected final void setupExamButtons() {
		if (app.getConfig().hasTableView()) {
			MidToolbarBase midToolbar = contentFragment.getMidToolbar();
			midToolbar.addTabButton(createTableButton());
			midToolbar.reselectActiveButton();

			MidToolbarVerticalBase midMenuButton = contentFragment.getMidMenuButton();
			if (midMenuButton != null) {
				midMenuButton.addTabButton(createTableButton());
				midMenuButton.reselectActiveButton();
			}

			ExamTableListener examTableListener = new ExamTableListener(this, app);

			// The table fragment reports to an ExamTableListener bound to this activity and the
			// app.
			contentFragment.tableFragment.tableListener = examTableListener;
		}
	}

	/**
	 * Creates the table view button
	 *
	 * @return the inflated button
	 */
	private ImageButton createTableButton() {
		ImageButton button = inflateImageButton();
		button.setImageResource(R.drawable.baseline_table_chart_white_24);
		button.setOnClickListener(new TableButtonListener(this));
		return button;
	}

	/**
	 * Inflating with a null root leaves the layout_* attributes of the XML root unused, so the
	 * toolbar that receives the button decides its layout.
	 */
	private ImageButton inflateImageButton() {
		return (ImageButton) LayoutInflater.from(this).inflate(R.layout.imagebutton_white,
				null);
	}

	private ImageButton createAvButton() {
		ImageButton button = inflateImageButton();
		button.setImageResource(R.drawable.av_tab_white);
		button.setOnClickListener(new AvButtonListener(this));
		button.setContentDescription("AV button");
		return button;
	}

	private ImageButton createToolsButton() {
		ImageButton button = inflateImageButton();
		button.setImageResource(R.drawable.tools_panel_ggb);
		button.setOnClickListener(new ToolsButtonListener(this));
		button.setContentDescription("Tools button");
		return button;
	}

	/**
	 * reselectActiveButton is called after the tabs are added, so selection is reapplied across
	 * the enlarged set of buttons.
	 */
	private void addMidToolbarButtons(MidToolbarBase midToolbar) {
		midToolbar.addTabButton(createAvButton());
		midToolbar.addTabButton(createToolsButton());
		midToolbar.reselectActiveButton();
	}

	/**
	 * "ar_first_start" defaults to true. SUPPORTED launches the tour activity in another package
	 * by class name and clears only the preference; the field stays true, so autosave stays off
	 * until an intent with startedFromProductTour arrives. TRANSIENT posts ArTourRunnable after
	 * 200 ms. Other states, or a null PlatformServices, change nothing.
	 */
	final void checkArTour() {
		SharedPreferences prefs = getSharedPreferences("producttour", Context.MODE_PRIVATE);
		arFirstStart = prefs.getBoolean("ar_first_start", true);
		if (arFirstStart) {
			PlatformServices ps = PlatformServices.instance;
			if (ps != null) {
				switch (ps.getSupportState()) {
					case SUPPORTED:

						Intent intent = new Intent();
						intent.setClassName("com.meltevia.android.g3d",
								"com.meltevia.android.g3d.activity.Graphing3DCalculatorARTourActivity");
						startActivity(intent);
						prefs.edit().putBoolean("ar_first_start", false)
								.apply();
						break;
					case TRANSIENT:
						new Handler().postDelayed(
								new ArTourRunnable(this), 200
						);
						break;
					default:
						break;
				}
			}
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (examController != null && ExamMonitor.isSupported()) {
			ExamLockController lc = examController.lockController;
			// A lock scheduled before recreation runs on the first focus gain and is then cleared,
			// so it runs once.
			if (hasFocus && lc.lockPending) {
				lc.lockTask();
				lc.lockPending = false;
			}
		}
	}

	/**
	 * Also called from onCreate with the launch intent. Any URI from VIEW or EDIT stops the
	 * autosave reload, even when opening it fails later.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("startedFromProductTour", false)) {
			arFirstStart = false;
		}
		if (Intent.ACTION_VIEW.equals(intent.getAction())
				|| Intent.ACTION_EDIT.equals(intent.getAction())) {
			Uri data = intent.getData();
			if (data != null) {
				shouldReloadFromAutoSave = false;
				dataUri = data;
				String scheme = dataUri.getScheme();
				// Matches both http and https. The second path segment is taken as the id:
				// "/m/abc123" splits into [m, abc123] and gives "abc123". With fewer than two
				// segments nothing opens, and exceptions are only printed.
				if (scheme != null && scheme.startsWith("http")) {
					try {
						List<String> list = dataUri.getPathSegments();
						String lastId = null;
						if (list.size() >= 2) {
							lastId = list.get(1);
						}
						if (lastId != null) {
							org.obnenex.common.move.ggtapi.models.h model =
									new org.obnenex.common.move.ggtapi.models.h(-1,
											org.obnenex.common.move.ggtapi.models.h.a_2.ggb);
							model.T = lastId;
							controller.openModel(model);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Content and file URIs are opened read-only, and the stream is passed to the
					// controller together with the intent; on failure the intent's data is
					// cleared.
					try {
						ParcelFileDescriptor.AutoCloseInputStream is =
								new ParcelFileDescriptor.AutoCloseInputStream(
										getContentResolver().openFileDescriptor(
												dataUri, "r"));
						controller.openStream(is, intent);
					} catch (Exception e) {
						intent.setData(null);
						e.printStackTrace();
					}
				}
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A touch during the exam dialog chain while no exam timer task is active stops all guards
		// and ends the chain; the event is still dispatched normally.
		if (examController != null && ExamMonitor.isSupported()) {
			ExamLockController lc = examController.lockController;
			if (lc.dialogController.inExamDialogChain &&
					!ExamTimerTask.isActive(lc.activity)) {
				lc.stopAll();
				lc.dialogController.inExamDialogChain = false;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open drawer first and leaves the activity only when the drawer is already
		// closed.
		if (drawerLayout.isDrawerOpen(mainMenu)) {
			drawerLayout.closeDrawer(mainMenu);
		} else {
			super.onBackPressed();
		}
	}

	public void openDrawer() {
		drawerLayout.openDrawer(mainMenu, true);
	}

	@Override
	public void closeMenu() {
		drawerLayout.closeDrawer(mainMenu, true);
	}

	/**
	 * Opens material picker
	 */
	public final void openMaterialPicker() {
		// Keeps the soft keyboard hidden and the layout unchanged while the picker is open.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
						| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

		MaterialActivity_.MaterialActivityIntentBuilder builder =
				MaterialActivity_.builder(this)
						.setQuery(lastQuery);

		MainController controller = this.controller;

		// A null featured-model list is replaced with an empty one before it is handed to the
		// builder; the result comes back under request code 1.
		if (controller.models == null) {
			controller.models = new ArrayList<>();
		}

		builder.setFeaturedMaterials(controller.models)
				.startForResult(1);
	}

	/**
	 * Opens the material chosen in the material activity
	 */
	private void handleMaterialResult(Intent data) {
		org.obnenex.common.p.b.c.b("keyboard: onMaterialActivityOk");
		// Opens the model of the Parcelable "material" extra that the picker returns.
		Material material = data.getParcelableExtra("material");
		controller.openModel(material.model);
	}

	private void saveLastQuery(Intent data) {
		// getStringExtra returns null when "last_query" is absent, so lastQuery can become null.
		this.lastQuery = data.getStringExtra("last_query");
	}

	/**
	 * Closes the menu and, if requested, checks the storage permission needed
	 * for reloading.
	 */
	@Override
	public final void onSaveRequest(boolean openBrowser) {
		// The menu always closes; the permission check continues only when openBrowser is true and
		// local storage is writable.
		closeMenu();
		if (!openBrowser) {
			return;
		}

		if (!controller.localStore.isWritable()) {
			org.obnenex.common.p.b.c.b("external storage not writable");
			return;
		}

		if (controller.reloadPermission != null) {
			final MainController.ReloadPermissionListener reloadPermission = controller.reloadPermission;
			final boolean justGranted;

			// permissionGranted is a one-shot flag: it is consumed here, and that call returns
			// without checking anything.
			if (reloadPermission.permissionGranted) {
				reloadPermission.permissionGranted = false;
				justGranted = true;
			} else {
				justGranted = false;
			}

			if (justGranted) {
				org.obnenex.common.p.b.c.b("permission just granted");
				return;
			}

			MainController.ReloadPermissionListener listener = controller.reloadPermission;
			org.obnenex.common.p.b_2<Boolean> callback = new PermissionCallback(controller);
			org.obnenex.common.p.b.c.b(listener.permissionState + ","
					+ (listener.callback == null));
			// Runs only when no callback is pending. NOT_GRANTED and NOT_CHECKED both recheck
			// WRITE_EXTERNAL_STORAGE and become GRANTED when it is held. Otherwise NOT_GRANTED
			// reports false, while NOT_CHECKED stores the callback, moves to REQUESTING and asks
			// the system. GRANTED reports true. REQUESTING only stores the callback.
			if (listener.callback == null) {
				switch (listener.permissionState) {
					case NOT_GRANTED:
						if (listener.owner.permissions
								.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							listener.permissionState = MainController.PermissionState.GRANTED;
							callback.a(Boolean.TRUE);
							return;
						}
						callback.a(Boolean.FALSE);
						break;
					case GRANTED:
						callback.a(Boolean.TRUE);
						return;
					case NOT_CHECKED:
						if (listener.owner.permissions
								.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
							listener.permissionState = MainController.PermissionState.GRANTED;
							callback.a(Boolean.TRUE);
							return;
						}
						listener.setCallback(callback);
						listener.permissionState = MainController.PermissionState.REQUESTING;
						listener.owner.permissions.requestPermission(
								Manifest.permission.WRITE_EXTERNAL_STORAGE, listener);
						return;
					case REQUESTING:
						listener.setCallback(callback);
						break;
					default:
						break;
				}
			}
		}
	}

	public final MainFragment getFragment() {
		return contentFragment;
	}

	@Override
	public final void onPaused() {
		org.obnenex.common.p.b.c.b("autoSave");
		// Autosave is skipped while the first AR tour is pending.
		final boolean canSaveToAutoSaved = !arFirstStart;
		if (canSaveToAutoSaved) {
			controller.autoSave();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		tracker.setScreenName("MainActivity");
		tracker.send(new HitBuilders.ScreenViewBuilder().build());
		// Each resume logs a screen view and broadcasts "PERIODIC_SYNC".
		sendBroadcast(new Intent("PERIODIC_SYNC"));
		if (examController != null && ExamMonitor.isSupported()) {
			ExamDialogController dc = examController.dialogController;
			// In a safe lock state the dialog controller goes to the turn-off-connections step;
			// otherwise it goes to choosing the exam type. Dialogs outside the exam chain are
			// dismissed.
			if (dc.lockController.isSafeState()) {
				dc.onTurnOffConnections();
			} else {
				dc.onChooseExamType();
			}

			if (!dc.inExamDialogChain) {
				dc.dismissAllDialogs();
			}

			// Dialogs found by tag are linked back to the current dialog controller and session,
			// because these fields are not restored along with the fragment.
			DialogFragment f =
					dc.findDialog("exitExamConfirmationDialogTag");
			if (f != null) {
				((ExamDialogFragmentBase) f).controller = dc;
			}

			f = dc.findDialog("exitExamLogDialogTag");
			if (f != null) {
				((ExamMessageDialogFragment) f).setCallback(dc.session);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (examController != null && ExamMonitor.isSupported()) {
			ExamController ec = examController;

			// The exam is told about the pause only while it runs and no exam timer task is
			// active.
			if (!ExamTimerTask.isActive(ec.app.getActivity())
					&& ec.app.isExamRunning()) {
				ec.exam.onAppPaused();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (examController != null && ExamMonitor.isSupported()) {
			ExamController ec = examController;

			// Only the lock-pending and dialog-chain flags are saved; onCreate reads them back
			// under the same keys.
			Bundle examState = new Bundle();
			examState.putBoolean("isTaskLockScheduled", ec.lockController.lockPending);
			examState.putBoolean("isInExamDialogChain",
					ec.dialogController.inExamDialogChain);

			outState.putBundle("examState", examState);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// app.an() may return null; when it does, the E().f() call is skipped.
		EuclidianView view = app.an();
		if (view != null) {
			view.E().f();
		}

		if (examController != null && ExamMonitor.isSupported()) {
			ExamController ec = examController;

			// The status bar timer is cancelled and all lock guards are stopped, so neither keeps
			// running after destruction.
			if (ec.statusBar != null) {
				ec.statusBar.cancelTimer();
			}

			ec.lockController.stopAll();
		}
	}

	@Override
	public final void attachKeyboard() {
		org.obnenex.common.p.b.c.b("reloadFromAutoSaved, mShouldReloadFromAutoSave: "
				+ shouldReloadFromAutoSave);
		// The autosave reload needs both conditions: no document came in through an intent since
		// the last onStarted, and no first AR tour is pending.
		final boolean canLoadFromAutoSave = shouldReloadFromAutoSave && !arFirstStart;

		if (canLoadFromAutoSave) {
			controller.reload();
		}
	}

	@Override
	public final void onStarted() {
		shouldReloadFromAutoSave = true;
	}

	/**
	 * Only RESULT_OK acts, and the current package is ignored. With a launch intent the app starts
	 * in a new task. Without one, a market-scheme store page is tried first, then the web store
	 * page. If neither activity exists, a "PleaseInstallA" dialog naming appName is shown on the
	 * app's current activity, when there is one.
	 */
	protected final void openOtherApp(int result, String appName, String packageName) {
		org.obnenex.common.p.b.c.b(result + "," + appName + "," + packageName);
		if (result == Activity.RESULT_OK) {
			if (packageName.equals(app.context.getPackageName())) {
				org.obnenex.common.p.b.c.b("already in this app: " + appName);
				return;
			}
			PackageManager pm = app.context.getPackageManager();
			Intent intent = pm.getLaunchIntentForPackage(packageName);
			if (intent == null) {
				try {
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("market://details?id=" + packageName));
					// NEW_TASK is added because the activity is started from app.context rather
					// than from this activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					app.context.startActivity(intent);
					return;
				} catch (ActivityNotFoundException noPlayStore1) {
					try {
						intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
								+ packageName));
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						app.context.startActivity(intent);
						return;
					} catch (ActivityNotFoundException noPlayStore2) {
						org.obnenex.common.p.b.c.b(noPlayStore2.getMessage());
					}
				}
				MathAppsDialog dialog =
						MathAppsFragment.builder()
								.withText(app.localization.getPlain("PleaseInstallA",
										new String[] { appName }))
								.build();
				FragmentActivity activity = app.getActivity();
				if (activity != null) {
					// Uses the framework FragmentManager of the activity, not the support one.
					dialog.show(activity.getFragmentManager(), "downloadAppAlertDialog");
				}
			} else {
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				app.context.startActivity(intent);
			}
		}
	}

	/**
	 * A null result is ignored. The query is saved for every result code, and the chosen material
	 * opens only on RESULT_OK.
	 */
	protected final void handleActivityResult(int resultCode, Intent data) {
		if (data == null) {
			return;
		}
		saveLastQuery(data);
		if (resultCode == Activity.RESULT_OK) {
			handleMaterialResult(data);
		}
	}

	/**
	 * Each onResultCodeN treats RESULT_OK or 70 as success and passes its own N to showSaveDialog;
	 * every other code is ignored.
	 */
	protected final void onResultCode4(int resultCode) {
		if (resultCode == Activity.RESULT_OK
				|| resultCode == 70) {
			controller.showSaveDialog(4);
		}
	}

	protected final void onResultCode6(int resultCode) {
		if (resultCode == Activity.RESULT_OK
				|| resultCode == 70) {
			controller.showSaveDialog(6);
		}
	}

	protected final void onResultCode7(int resultCode) {
		if (resultCode == Activity.RESULT_OK
				|| resultCode == 70) {
			controller.showSaveDialog(7);
		}
	}

	protected final void onResultCode11(int resultCode) {
		if (resultCode == Activity.RESULT_OK
				|| resultCode == 70) {
			controller.showSaveDialog(11);
		}
	}

	protected final void onResultCode12(int resultCode) {
		if (resultCode == Activity.RESULT_OK
				|| resultCode == 70) {
			controller.showSaveDialog(12);
		}
	}

	protected final void onResultCode9(int resultCode) {
		if (resultCode == Activity.RESULT_OK
				|| resultCode == 70) {
			controller.showSaveDialog(9);
		}
	}

	protected final void onResultCode8(int resultCode) {
		if (resultCode == Activity.RESULT_OK
				|| resultCode == 70) {
			controller.showSaveDialog(8);
		}
	}

	protected final void onResultCode13(int resultCode) {
		if (resultCode == Activity.RESULT_OK
				|| resultCode == 70) {
			controller.showSaveDialog(13);
		}
	}

	@Override
	public final void requestPermission(String permission, LifecycleListener callback) {
		// Only one callback is held, so a second request before onPostResume replaces the first
		// listener.
		pendingPermissionCallback = callback;
		String[] permissions = new String[] { permission };
		ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSION);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
										   String[] permissions,
										   int[] grantResults) {
		// Empty grantResults, as when the request is interrupted, count as denied.
		if (requestCode == REQUEST_PERMISSION && pendingPermissionCallback != null) {
			permissionGranted = grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED;
		}
	}

	@Override
	public void onPostResume() {
		super.onPostResume();
		// The result is delivered after resume, not inside onRequestPermissionsResult. The field
		// is cleared before the callback runs, so a request made inside the callback keeps its new
		// listener.
		if (pendingPermissionCallback != null) {
			LifecycleListener callback = pendingPermissionCallback;
			pendingPermissionCallback = null;
			if (permissionGranted) {
				callback.onGranted();
			} else {
				callback.onDenied();
			}
		}
	}

	@Override
	public final void openLogin(int requestCode) {
		LoginActivity_.builder(this)
				.startForResult(requestCode);
	}

	@Override
	public final AppA getApp() {
		return app;
	}

	/**
	 * Creates and starts an Exam Mode
	 */
	public final void startExam() {
		FragmentManager fragmentManager = app.getActivity().getSupportFragmentManager();

		// Chromebooks and devices where ExamMonitor reports no support get a "notSupportedDialog";
		// otherwise a controller is created if needed and the dialog controller starts the exam
		// flow.
		if (AppA.isChromebook()) {
			ExamNotSupportedBase
					.createChromebookNotSupported()
					.show(fragmentManager, "notSupportedDialog");
		} else if (ExamMonitor.isUnsupported()) {
			ExamNotSupportedBase
					.createNotSupported()
					.show(fragmentManager, "notSupportedDialog");
		} else {
			if (examController == null) {
				examController = new ExamController(app);
			}

			examController.dialogController.startExam();
		}
	}

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public final void resetExamState() {
		// Moves settings.i.m into settings.e, replaces it with a new instance, calls a(false),
		// then passes the current time in milliseconds to app.aj().a.
		org.obnenex.common.main.b.a_2 settings = app.aj();
		settings.e = settings.i.m;
		settings.i.m = new org.obnenex.common.kernel.i.a.b_2();
		settings.a(false);

		app.aj().a(new Date()
				.getTime());

		// setupExamController builds the controller only when app.getExam() is non-null. Guards
		// then restart, exam mode turns on, and the menu is rebuilt for the new mode.
		setupExamController();
		assert examController != null;
		ExamController ec = examController;

		ec.lockController.restartGuards();
		ec.setExamMode(true, true);
		menuBuilder.populate(mainMenu.getMainMenuList());
	}

	@Override
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public final void onScreenshotTaken(Dialog dialog) {
		SyncTaskQueue syncQueue = contentFragment.getSyncManager();
		Bitmap bitmap =
				BitmapUtils.captureWindow(dialog.getWindow());
		Bitmap screen = BitmapUtils.captureWindow(getWindow());

		// dialog position on screen
		int[] pos = new int[2];

		View decorView = dialog.getWindow().getDecorView();
		if (decorView != null) {
			decorView.getLocationOnScreen(pos);
		} else {
			pos[0] = 0;
			pos[0] = 0;
		}

		// With both captures, the activity screen is drawn darkened and the dialog is drawn over
		// it at its on-screen position. The 0x7F7F7F multiplier scales each channel by 127/255, so
		// white 255 becomes 127. When only one capture exists it is used alone; when neither
		// exists nothing is saved.
		Bitmap screenshot;
		if (screen == null && bitmap == null) {
			screenshot = null;
		} else if (screen == null) {
			screenshot = bitmap;
		} else if (bitmap == null) { // only activity screen
			screenshot = screen;
		} else {
			// combine bitmaps
			screenshot = Bitmap.createBitmap(screen.getWidth(),
					screen.getHeight(), screen.getConfig());
			Canvas canvas = new Canvas(screenshot);
			Paint paint = new Paint(0xFF000000);
			paint.setColorFilter(
					new LightingColorFilter(0xFF7F7F7F, 0x00000000)
			);

			// darkened activity screen
			canvas.drawBitmap(screen, 0, 0, paint);
			// draw dialog over the screen
			canvas.drawBitmap(bitmap, pos[0], pos[1], null);
		}

		if (screenshot != null) {
			syncQueue.saveScreenshot(screenshot,
					new ScreenshotSaveCallback(app, this, ScreenshotSaveCallback.Type.EXAM));
		} else {
			org.obnenex.common.p.b.c.e("Bitmaps could not be combined, not saving screenshot.");
		}
		assert examController != null;
		ExamController ec = examController;

		// After saving, the exam exits, guards stop, lock task mode is left with any exception
		// ignored, exam mode turns off, and the menu is rebuilt.
		ec.exam.exit();
		ec.lockController.stopAll();

		try {
			ec.app.getActivity().stopLockTask();
		} catch (Exception e) {
			// no-op
		}

		ec.setExamMode(false, true);
		menuBuilder.populate(mainMenu.getMainMenuList());
	}

	/**
	 * Creates the controller lazily; returns null when ExamMonitor reports no support.
	 */
	public final ExamDialogController getExamState() {
		if (ExamMonitor.isSupported()) {
			if (examController == null) {
				examController = new ExamController(app);
			}

			return examController.dialogController;
		}

		return null;
	}

	@Override
	public final Activity getActivity() {
		return this;
	}
}
