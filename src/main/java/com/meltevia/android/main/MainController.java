/*
 * Coordinates opening, saving, sharing and auto-saving of constructions for app. Opening runs from
 * openModel through loader to onModelsLoaded. From there, openFileAsync resets the app, starts its
 * load task and posts a PostLoadTask, and an OperationCallback subclass receives the result.
 * Saving picks a follow-up command per mode in createSaveCallback. After a save, onSaveFinished
 * either ends at once or syncs through SyncCallback and SaveRequestCallback. State shared with
 * these callbacks lives in state: the current model, a pending model and the autoSaveBusy flag.
 * The wasInAutoSave preference is true while an auto-save runs, and reload discards the auto-save
 * whenever it finds that flag true.
 */
package com.meltevia.android.main;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;

import com.meltevia.android.android.activity.MainActivity;
import com.meltevia.android.file.FileSource;
import com.meltevia.android.file.impl.Base64FileSource;
import com.meltevia.android.file.impl.StreamFileSource;
import com.meltevia.android.gui.dialog.ConfirmDialogFragment;
import com.meltevia.android.gui.dialog.DiscardChangesDialogFragment;
import com.meltevia.android.gui.dialog.RenameDialogBase;
import com.meltevia.android.gui.dialog.RenameDialogFragment;
import com.meltevia.android.gui.dialog.SaveChangesDialogFragment;
import com.meltevia.android.gui.dialog.listener.ExamDialogListener;
import com.meltevia.android.materials.api.client.MaterialsClient;
import com.meltevia.android.materials.api.client.ModelsCallback;
import com.meltevia.android.permission.LifecycleListener;
import com.meltevia.android.permission.PermissionChecker;
import com.meltevia.android.plugin.GgbApiA;
import com.meltevia.android.remote.MaterialLoader;
import com.meltevia.android.remote.RemoteStore;
import com.meltevia.android.sync.ModelUploader;
import com.meltevia.android.sync.SyncTaskQueue;

import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;
import org.obnenex.common.p.b.c;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Controls the opening, saving and auto-saving of files.
 */
public class MainController implements ModelsCallback {
	MaterialsClient client;
	public SyncTaskQueue localStore;
	AppA app;
	Activity activity;
	RemoteStore remoteStore;
	public org.obnenex.common.move.ggtapi.b.b_2 session;
	/**
	 * load and loadOffline report to the ModelsCallback passed in, which is this controller when
	 * opening and a SyncCallback when syncing.
	 */
	MaterialLoader loader;
	/**
	 * Used by SyncCallback to upload the local model.
	 */
	ModelUploader syncClient;
	public ReloadPermissionListener reloadPermission;
	/**
	 * Set as the save dialog's resultCallback in showSaveDialog.
	 */
	public ExamDialogListener dialogListener;
	/** Helper for permissions */
	public PermissionChecker permissions;

	/**
	 * Loads a file from ObneNexTube or local storage.
	 *
	 * @param model model to load
	 */
	public void openModel(final h model) {
		String tag = "saveAlert";
		/*
		 * If user wants to open another file
		 * before finishing this one.
		 */

		if (!app.isSaved()) {
			// With unsaved changes the model waits in state.pendingModel, and the dialog gets mode
			// 8 for G > 0 or mode 7 otherwise; createSaveCallback maps these to
			// OpenTubeAfterSaveCallback and OpenAfterSaveCallback.
			DiscardChangesDialogFragment df = SaveChangesDialogFragment.builder().build();

			state.pendingModel = model;
			if (model.G > 0) {
				df.mode = 8;
			} else {
				df.mode = 7;
			}
			showDialog(df, tag);
		} else {
			showLoading(app.localize("Loading"));
			// Example: G = 5 while offline, or while app.bw().c() is false, goes to loadOffline; G
			// = 0 always uses load.
			if (model.G > 0 && (!app.network.isOnline()
					|| !app.bw().c())) {
				loader.loadOffline(model, this);
			} else {
				loader.load(model, this);
			}
		}
	}

	private void showDialog(DialogFragment df, String tag) {
		// Falls back to the activity's own fragment manager when the host is not a MainActivity.
		if (activity instanceof MainActivity) {
			((MainActivity) activity).showDialog(df, tag);
		} else {
			df.show(activity.getFragmentManager(), tag);
		}
	}

	@Override
	public final void onModelsLoaded(List<h> files) {
		// Only the first model is used, and only when its type is ggb; an empty list or any other
		// type ends in the generic error.
		if (!files.isEmpty()) {
			h model = files.get(0);
			switch (model.c) {
			case ggb:
				state.model = model;
				openFile(new Base64FileSource(model.C));
				// A negative G requests write-storage permission, handing the model to
				// StoragePermissionListener.
				if (model.G < 0) {
					permissions.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
							new StoragePermissionListener(this, model));
				}
				// The true flag reaches performAutoSave as updatePreference, so resetting
				// wasInAutoSave to false is delayed by 15 seconds.
				autoSaveModel(model, true);
				return;
			default:
				break;
			}
		}
		showError(app.localization
				.getError("Error"));
	}

	@Override
	public final void onNoResult() {
		showError(app.localization
				.getError("Error"));

	}

	@Override
	public final void onError(Throwable error) {
		showError(error.getLocalizedMessage());
	}

	/**
	 * Clears the construction and starts a new file: the next save stores a new material.
	 */
	public final void newFile() {
		app.newConstruction();
		state.model = new h(0, Material.a_2.ggb);
	}

	/**
	 * Opens a stream (from an intent)
	 *
	 * @param stream input
	 * @param intent source intent (used to clear the data)
	 */
	public final void openStream(InputStream stream,
			Intent intent) {
		// Same sequence as openFileAsync with loading on, but IntentOpenCallback's onSuccess then
		// stores the construction, auto-saves and clears the intent data.
		IntentOpenCallback callback = new IntentOpenCallback(this, intent);
		showLoading(app.localize("Loading"));
		app.resetView();
		app.newConstruction();
		app.setLoadingFile(true);
		app.setEditable(false);

		app.loadFile(new StreamFileSource(stream),
				callback);
		app.getLoadTask().start(true, callback, true);
		postToMain();
	}

	/**
	 * Opens a local file.
	 *
	 * @param file file to open
	 */
	public final void openFile(FileSource file) {
		// A callback with a null model: on failure only setLoadSucceeded(false) runs, and
		// state.model keeps its timestamp.
		openFileAsync(file, true, new OperationCallback(null));
	}

	public void openFileAsync(FileSource file,
			boolean loading,
			final GgbApiA.Callback<Boolean> callback) {
		// loading controls both the progress dialog and the PostLoadTask posting; with false,
		// neither happens.
		if (loading) {
			showLoading(app.localize("Loading"));
		}
		app.resetView();
		app.newConstruction();
		app.setLoadingFile(true);
		app.setEditable(false);

		app.loadFile(file, callback);
		app.getLoadTask().start(true, callback, true);

		if (loading) {
			postToMain();
		}
	}

	/**
	 * Shows the progress dialog (if not shown).
	 * 显示进度对话框(如果不显示)。
	 *
	 * @param msgLoading message to show
	 */
	protected void showLoading(String msgLoading) {
		FragmentActivity activity = app.getActivity();
		// No dialog is shown while a MainActivity is not resumed; any other host always gets one.
		if (!(activity instanceof MainActivity) || ((MainActivity) activity).resumed) {
			// The cached field, then a fragment tagged "dialog", is reused, so an existing dialog
			// keeps its old message: showSaving while a Loading dialog is up leaves it reading
			// Loading.
			if (loadingDialog == null) {
				loadingDialog = findLoadingDialog();
				if (loadingDialog == null) {
					loadingDialog = ConfirmDialogFragment.newInstance(msgLoading, app.localization.getMenu("PleaseWait"), app.localization.getMenu("Cancel"));
					showDialog(loadingDialog, "dialog");
				}
			}
		}
	}

	/**
	 * Posts a task to the main thread handler.
	 */
	private void postToMain() {
		// PostLoadTask runs later on AppA.handler's thread, after the calls already made by the
		// caller.
		AppA.handler.post(new PostLoadTask(this));
	}

	/**
	 * Hide the loading dialog.
	 */
	protected void dismissLoading() {
		dismissDialog();
	}

	/**
	 * Hides the loading dialog and shows an error.
	 * 隐藏加载对话框并显示错误。
	 *
	 * @param error message to display
	 */
	protected void showError(String error) {
		dismissDialog();
		app.showError(error);
	}

	private void dismissDialog() {
		// A null field falls back to the fragment tagged "dialog" that showLoading creates.
		if (loadingDialog == null) {
			loadingDialog = findLoadingDialog();
		}
		// dismissAllowingStateLoss also works after the activity has saved its state; the field is
		// cleared only when the fragment was attached, otherwise it stays cached.
		if (loadingDialog != null && loadingDialog.getFragmentManager() != null) {
			loadingDialog.dismissAllowingStateLoss();
			loadingDialog = null;
		}
	}

	public void showSaveDialog(final int mode) {
		// Modes 9, 10 and 13 share at once without asking for a name; any other mode opens the
		// rename dialog titled with the model's b.
		if (mode == 9
				|| mode == 10
				|| mode == 13) {
			shareFile(mode);
		} else {
			h model = state.model;

			RenameDialogBase saveDialog = RenameDialogFragment.builder().setTitle(model.b).build();
			// The mode's command from createSaveCallback goes in as cancelCallback; for modes
			// without a case it is null.
			saveDialog.cancelCallback = createSaveCallback(mode);
			saveDialog.resultCallback = dialogListener;
			showDialog(saveDialog, "saveDialog");
		}
	}

	public final org.obnenex.common.p.b_2<Boolean> createSaveCallback(int mode) {
		org.obnenex.common.p.b_2<Boolean> cmd;
		// Modes 12 and 13 share ExportAfterSaveCallback; modes without a case, such as 10, return
		// null, so callers must allow for null.
		switch (mode) {
		case 6:
			cmd = new SaveOnlyCallback(this);
			break;
		case 7:
			cmd = new OpenAfterSaveCallback(this, this);
			break;
		case 8:
			cmd = new OpenTubeAfterSaveCallback(this, this);
			break;
		case 9:
			cmd = new ShareAfterSaveCallback(this);
			break;
		case 11:
			cmd = new ReloadAfterSaveCallback(this);
			break;
		case 12:
		case 13:
			cmd = new ExportAfterSaveCallback(this);
			break;
		default:
			cmd = null;
		}
		return cmd;
	}

	/**
	 * Stores the construction into model
	 *
	 * @param model to use
	 * @param updateDate whether to update the date and thumbnail
	 * @return base 64 representation of the file
	 */
	public final String encodeConstruction(h model, boolean updateDate) {
		String base64 = app.getGgbApi().getBase64(updateDate);
		if (updateDate) {
			// Stored in seconds: 12345678 ms gives 12345.
			model.E = System.currentTimeMillis() / 1000;
		}

		model.C = base64;
		// The thumbnail K is refreshed on every call, whatever updateDate is.
		model.K = app.getThumbnail();
		return base64;

	}

	public final void shareFile(final int mode) {
		// Deletes earlier .ggb copies from the cache before the new one is written.
		clearCacheFiles();

		byte[] bytes = app.getGgbApi().getGGBfile();
		try {
			String fileNameToWrite = state.model.b;
			// A title "Triangle" becomes "Triangle.ggb"; a null or empty title becomes
			// "construction.ggb".
			if (fileNameToWrite != null && !fileNameToWrite.isEmpty()) {
				if (!fileNameToWrite.endsWith(".ggb")) {
					fileNameToWrite += ".ggb";
				}
			} else {
				fileNameToWrite = "construction.ggb";
			}
			File tempFile = new File(activity.getCacheDir(), fileNameToWrite);
			FileOutputStream out = new FileOutputStream(tempFile);
			out.write(bytes);
			out.close();

			// The authority, package name plus ".fileprovider", must match a FileProvider declared
			// for the app, or getUriForFile throws IllegalArgumentException.
			Uri tempUri = FileProvider.getUriForFile(activity,
					activity.getPackageName() + ".fileprovider", tempFile);

			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("application/vnd.obnenex.file");
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.putExtra(Intent.EXTRA_STREAM, tempUri);

			// Below KITKAT, read access is also granted directly to each package whose activity
			// can handle the intent.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
				List<ResolveInfo> resInfoList = activity.getPackageManager()
						.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

				for (ResolveInfo resolveInfo : resInfoList) {
					String packageName = resolveInfo.activityInfo.packageName;
					activity.grantUriPermission(packageName, tempUri,
							Intent.FLAG_GRANT_READ_URI_PERMISSION);
				}
			}

			Intent chooser = Intent.createChooser(intent,
					app.localize("Share") + "…");
			// The mode doubles as the request code, so the activity result can be matched to it.
			activity.startActivityForResult(chooser, mode);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public final void showSaving() {
		showLoading(app.localize("Saving"));
	}

	private ConfirmDialogFragment findLoadingDialog() {
		return (ConfirmDialogFragment)
				activity.getFragmentManager().findFragmentByTag("dialog");
	}

	private void clearCacheFiles() {
		File cacheDir = activity.getCacheDir();
		File[] files = cacheDir.listFiles();
		for (File file : files) {
			// Only names ending in .ggb are removed; other cache files stay.
			if (file.getName().endsWith(".ggb")) {
				file.delete();
			}
		}
	}

	/**
	 * Requests file name and other info from user and saves the file
	 * (or requests auth. from user if not logged in)
	 *
	 * @param mode usage mode
	 */
	public final void startSave(int mode) {
		// Online with app.bw().c() false goes to login with the mode; offline, or with c() true,
		// the save dialog opens directly.
		if (!app.bw().c() && app.network.isOnline()) {
			requestFromActivity(mode);
		} else {
			showSaveDialog(mode);
		}
	}

	/**
	 * The activity must implement ActivityHost, or the cast throws ClassCastException.
	 */
	private void requestFromActivity(int mode) {
		((ActivityHost) activity).openLogin(mode);
	}

	/**
	 * Saves the file in auto-save
	 */
	public final void autoSave() {
		// A null model makes performAutoSave encode the current construction into state.model
		// first; false writes wasInAutoSave = false right after saving.
		autoSaveModel(null, false);
	}

	public void clearAutoSave() {
		localStore.clear();
	}

	/**
	 * createThumbnail is passed on as updatePreference, the delay flag for the preference write.
	 */
	final void autoSaveModel(h model, boolean createThumbnail) {
		performAutoSave(model, app.getAutoSaveId(), createThumbnail);
	}

	/**
	 * Perform auto-save
	 *
	 * @param model to auto save
	 * @param id id to store the model under
	 * @param updatePreference whether to delay writing the auto-save flag to the preferences
	 */
	protected void performAutoSave(h model, String id,
			boolean updatePreference) {
		// autoSaveBusy is shared with reload, so neither runs while the other holds it.
		if (state.autoSaveBusy) {
			c.b(">> no autosave (busy)");
			return;
		}
		// wasInAutoSave is written true before saving, so if the save never reaches its end the
		// flag stays true and the next reload discards the auto-save.
		setAutoSaveBusy(true, false);
		c.b(">> perform autosave");

		if (model == null) {
			model = state.model;
			// The date is not updated here, only the content and thumbnail.
			encodeConstruction(model, false);
		}

		localStore.save(model, id);

		c.b("<< autosave finished");
		setAutoSaveBusy(false, updatePreference);
	}

	/**
	 * Reloads the auto saved file.
	 */
	public void reload() {
		c.b("reload");
		if (state.autoSaveBusy) {
			c.b(">> no reload (busy)");
			return;
		}

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(activity);
		// A missing key reads as true, so reload gives up unless an earlier auto-save has stored
		// false.
		boolean wasInAutoSave = preferences.getBoolean("wasInAutoSave", true);
		if (wasInAutoSave) {
			// something went wrong last time, do not even try
			c.b("wasInAutoSave: something went wrong -- clear auto save and exit");

			// reset
			localStore.clear();
			app.onReloadAborted();
			return;
		}

		setAutoSaveBusy(true, false);
		c.b(">> perform reload");

		String realId = app.getAutoSaveId();
		final h reloaded = localStore.load(realId);

		c.b("isSaved: " + app.isSaved() + ", reloaded: " + reloaded);

		// No stored auto-save: busy is cleared and false is written at once.
		if (reloaded == null) {
			setAutoSaveBusy(false, false);
			return;
		}

		// Both branches leave autoSaveBusy true, so performAutoSave returns early until
		// setAutoSaveBusy(false, …) is called again.
		if (app.isSaved()) {
			loadModel(reloaded);
		} else {
			// With unsaved changes the reloaded model waits in pendingModel, and dialog mode 11
			// maps in createSaveCallback to ReloadAfterSaveCallback.
			app.reloadPending = false;
			DiscardChangesDialogFragment df = SaveChangesDialogFragment.builder().build();
			state.pendingModel = reloaded;
			df.mode = 11;
			showDialog(df, "saveAlert");
		}
	}

	void loadModel(final h reloaded) {
		// state.model is replaced before loading, so later saves and encodeConstruction target the
		// reloaded model.
		state.model = reloaded;
		FileSource newFi = new Base64FileSource(reloaded.C);
		ReloadCallback callback = new ReloadCallback(this, reloaded);
		showLoading(app.localize("Loading"));
		app.resetView();
		app.newConstruction();
		app.setLoadingFile(true);
		app.setEditable(false);
		app.loadFile(newFi, callback);
		// Unlike openFileAsync, the load task is started with false as its first argument.
		app.getLoadTask().start(false, callback, true);
		postToMain();

	}

	/**
	 * Update auto-save preferences
	 *
	 * @param busy if we are in auto-save
	 * @param delay whether the new saved state should be seen after some delay
	 */
	public final void setAutoSaveBusy(boolean busy, boolean delay) {
		state.autoSaveBusy = busy;
		c.b("autoSaveIsBusy = " + busy + ", delaySaveToPreferences = " + delay);

		// Without this, a pending delayed write could overwrite the value set now: an auto-save
		// schedules false for 15 s, a new one 5 s later writes true, and this cancel keeps the old
		// task from writing false mid-save.
		cancelPendingSave();

		if (delay) {
			// SaveWasInAutoSaveTask runs on the scheduler's single thread 15 seconds later.
			autoSaveTask = scheduler.schedule(
					new SaveWasInAutoSaveTask(this, busy)
					, 15, TimeUnit.SECONDS);
		} else {
			saveWasInAutoSave(busy);
		}
	}

	private void cancelPendingSave() {
		if (autoSaveTask != null) {
			// cancel(false) does not interrupt a task that is already writing.
			autoSaveTask.cancel(false);
		}
	}

	/**
	 *
	 * @param saveValue
	 *            whether we are in auto-save now
	 */
	final void saveWasInAutoSave(boolean saveValue) {
		SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putBoolean("wasInAutoSave", saveValue);
		c.b("saveWasInAutoSaveToPreferences: " + saveValue);
		// apply() updates the in-memory preferences at once and writes to disk in the background.
		editor.apply();
	}

	/**
	 * Called after a save finished
	 *
	 * @param model that was saved
	 * @param callback after it is synced
	 */
	void onSaveFinished(final h model, final org.obnenex.common.p.b_2 callback) {
		// Offline, or with session.c() false, no sync runs: the callback gets true only if the app
		// counts as saved, and the offline toast appears only when the network is down.
		if (!app.network.isOnline() || !session.c()) {
			if (app.isSaved() && callback != null) {
				callback.a(true);
			}
			if (!app.network.isOnline()) {
				app.showToast(app.localize("phone_loading_materials_offline"));
			}
			dismissLoading();
		} else {
			// The loading dialog stays open here; SyncCallback continues with the server copy that
			// loader fetches.
			app.startSync(activity);

			// if logged in, sync
			loader.load(model,
					new SyncCallback(this, model, callback));
		}
	}

	/**
	 * Takes six fields from the server copy; C, b, K and all other fields keep their local values.
	 */
	void copyModelFields(h remoteModel) {
		h currentModel = state.model;
		currentModel.g = remoteModel.g;
		currentModel.h = remoteModel.h;
		currentModel.E = remoteModel.E;
		currentModel.a = remoteModel.a;
		currentModel.D = remoteModel.D;
		currentModel.G = remoteModel.G;
	}

	public enum PermissionState {
		NOT_CHECKED, GRANTED, NOT_GRANTED, REQUESTING
	}

	public final class ReloadPermissionListener
			implements LifecycleListener {
		/** Callback */
		public org.obnenex.common.p.b_2<Boolean> callback;
		/** whether the permission was granted */
		public boolean permissionGranted;
		/** owner */
		public com.meltevia.android.main.MainController owner;
		/** permission checking state */
		public PermissionState permissionState;

		/**
		 * @param callback to set
		 */
		public final synchronized void setCallback(org.obnenex.common.p.b_2<Boolean> callback) {
			this.callback = callback;
			c.b("set operation");
		}

		@Override
		public final void onGranted() {
			c.b("AutoSaveReloadPermission: granted");
			permissionGranted = true;
			notifyCallback(true);
			// permissionState changes after the callback has run, so the callback still sees the
			// previous state.
			permissionState = PermissionState.GRANTED;
		}

		@Override
		public final void onDenied() {
			c.b("AutoSaveReloadPermission: not granted");
			notifyCallback(false);
			permissionState = PermissionState.NOT_GRANTED;
		}

		/**
		 * Each stored callback gets at most one result: it is cleared after firing, so a later
		 * grant or denial with no new callback does nothing.
		 */
		private synchronized void notifyCallback(boolean result) {
			if (callback != null) {
				callback.a(result);
				callback = null;
			}
		}
	}

	/**
	 * Receives the model returned by the server after saving and updates
	 * the local copy.
	 */
	final class SaveRequestCallback implements ModelsCallback {
		private final org.obnenex.common.p.b_2<Boolean> callback;

		SaveRequestCallback(org.obnenex.common.p.b_2<Boolean> callback) {
			this.callback = callback;
		}

		@Override
		public final void onModelsLoaded(List<h> response) {
			// G is kept because copyModelFields overwrites it with the server value; it is put
			// back below.
			int localId = state.model.G;
			// The server copy gets D set from its own E, and h from session.b().c(), before it is
			// stored and merged.
			response.get(0).D = response.get(0).E;
			response.get(0).h = session.b().c();
			// find runs before copyModelFields, so it looks up state.model with its pre-merge
			// fields; that stored entry is then replaced by the server copy.
			localStore.replace(localStore.find(state.model), response.get(0));
			copyModelFields(response.get(0));
			state.model.G = localId;
			dismissLoading();
			notifyCallback(true);
			app.setSaved();
		}

		@Override
		public final void onNoResult() {
			showError(app.localization.getError("Error"));
			notifyCallback(false);
		}

		@Override
		public final void onError(Throwable error) {
			showError(app.localization.getError("Error"));
			notifyCallback(false);
		}

		/**
		 * Unlike ReloadPermissionListener, the callback is not cleared after it fires.
		 */
		private void notifyCallback(boolean result) {
			if (callback != null) {
				callback.a(result);
			}
		}
	}

	class OperationCallback
			implements GgbApiA.Callback {
		private final h model;
		/**
		 * Null until onResult runs; the cast there throws if the result is not a Boolean.
		 */
		private Boolean result;

		OperationCallback(h model) {
			this.model = model;
		}

		@Override
		public final void onComplete() {
			app.onFileLoaded();
			// Only a TRUE result counts as success; false or no result at all goes to
			// restoreFromModel.
			if (result != null && result) {
				onSuccess();
			} else {
				restoreFromModel();
			}
		}

		protected void onSuccess() {

		}

		protected void restoreFromModel() {
			// Example: with model.e = 42, a failed load sets state.model.e to 42; with a null
			// model, state.model is not touched.
			long timestamp = model != null ? model.e : 0;
			app.setLoadSucceeded(false);
			if (model != null) {
				state.model.e = timestamp;
			}
		}

		@Override
		public final void onResult(Object result) {
			this.result = (Boolean) result;
		}
	}

	/** object for storing the state of this controller */
	public ControllerState state;
	/** loading dialog instance */
	private ConfirmDialogFragment loadingDialog;
	/** reference to autosave task, can be used to cancel */
	private ScheduledFuture<?> autoSaveTask;
	/**
	 * A single thread used only for the delayed wasInAutoSave writes from setAutoSaveBusy.
	 */
	private final ScheduledExecutorService scheduler = Executors
			.newScheduledThreadPool(1);
	public ArrayList<h> models;
}
