package com.meltevia.android.main;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.widget.Toast;

import com.meltevia.android.account.login.operation.LoginOperation;
import com.meltevia.android.algebra.AlgebraController;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.callbacks.AppCallbacks;
import com.meltevia.android.gui.AppController;
import com.meltevia.android.gui.PerspectiveController;
import com.meltevia.android.gui.popup.stylebar.PopupImpl;
import com.meltevia.android.gui.popup.stylebar.StyleBarImpl;
import com.meltevia.android.file.FileSource;
import com.meltevia.android.plugin.GgbApiA;
import com.meltevia.android.sync.SyncTaskQueue;
import com.meltevia.android.tracking.SessionTracker;
import com.meltevia.android.util.NetworkMonitor;
import com.meltevia.android.view.AppView;

import org.obnenex.common.main.App;
import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.keyboard.android.KeyboardController;
import org.obnenex.keyboard.android.KeyboardHost;

import java.lang.ref.WeakReference;

/**
 * The app on Android: the kernel's app, with the Android side that the screens reach it for (the
 * activity shown now, the localization in the app's language, the keyboard, the app API, the
 * state of loading and syncing files). There is one, made by {@link AppProvider}.
 */
public class AppA extends App {

    /** Handler of the main thread. */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Preferences file of the app's own state. */
    static final String PREFERENCES = "app";
    static final String KEY_LAST_SYNC = "lastSync";
    /** Id under which the construction is auto-saved. */
    static final String AUTO_SAVE_ID = "autosave";

    /** The application context. */
    public final Context context;
    /** The localization, in the language that the app is shown in; the kernel's h_4 too. */
    public final AppConfig localization;
    /** Display density: pixels per dp. */
    public final float scale;
    /** The device's network connection. */
    public final NetworkMonitor network;
    /** The main screen's view, while it is shown. */
    public AppView appView;
    /** Binds inputs to the on-screen keyboard of the activity shown now; null before one is. */
    public KeyboardController keyboardController;
    /** Whether the auto-saved file is still to be reloaded. */
    public boolean reloadPending;
    /** Tool mode whose first use is still to be tracked, or -1. */
    public int pendingToolMode = -1;
    /** Whether online help for tools is offered. */
    public boolean helpAvailable = true;
    /** The main screen's fragment, while there is one. */
    public WeakReference<MainFragment> mainFragmentRef;
    /** The kernel's algebra view, which the algebra panel shows; made by AppProvider. */
    public AlgebraController algebraController;
    /** Whether the user's files are synced with the materials server in the background. */
    public final SyncSettings syncSettings;

    /**
     * Weak, so the app does not keep a finished activity alive; empty at first, so getActivity
     * gives null before any activity is set.
     */
    private WeakReference<FragmentActivity> currentActivity = new WeakReference<>(null);
    private AppCallbacks callbacks;
    private final GgbApiA ggbApi;
    private final AppSettings appSettings = new AppSettings();
    private boolean loadingFile;
    private boolean editable = true;
    private boolean loadSucceeded = true;
    /** The quick-style bar of the main screen shown now. */
    private PopupImpl styleBarPopup;
    /** The GUI manager; its view is the perspective controller. */
    private AppController guiManager;

    /**
     * @param context the application context
     */
    AppA(Context context) {
        // One AppConfig per app, handed to the kernel and kept here alike.
        this(context, new AppConfig(context));
    }

    /**
     * The kernel and the app share the localization.
     */
    private AppA(Context context, AppConfig localization) {
        // Must come first, as for any superclass constructor.
        super(localization);
        this.context = context;
        this.localization = localization;
        // Pixels per dp: 1.0 at 160 dpi, so 48 dp is 96 px at a density of 2.0.
        this.scale = context.getResources().getDisplayMetrics().density;
        this.network = NetworkMonitor.get(context);
        this.syncSettings = new SyncSettings();
        this.ggbApi = new GgbApiA(this);
        T.setSessionTracker(new SessionTracker());
        guiManager = new AppController(this);
        // The perspective controller picks the start perspective for the app type.
        guiManager.setFragment(new PerspectiveController(this));
        ae = guiManager.view.b();
        setLoginOperation(new LoginOperation(context));
    }

    /**
     * Whether the app runs on a Chromebook (as an Android app on Chrome OS).
     */
    public static boolean isChromebook() {
        // matches needs the whole name to fit: "abc_cheets" and "cheets_abc" match, "cheets" and
        // "_cheets" do not, as ".+" needs at least one character.
        return Build.DEVICE != null && Build.DEVICE.matches(".+_cheets|cheets_.+");
    }

    // ------------------------------------------------------------------ activity

    /**
     * @return the activity that shows the app now, or null when none does
     */
    public FragmentActivity getActivity() {
        return currentActivity.get();
    }

    /**
     * Called by an activity that starts showing the app. An activity with an on-screen keyboard
     * gets the inputs bound to its keyboard.
     */
    public void setCurrentActivity(Activity activity) {
        // An activity that is not a FragmentActivity clears the reference, so getActivity then
        // gives null.
        currentActivity = new WeakReference<>(
                activity instanceof FragmentActivity ? (FragmentActivity) activity : null);
        if (activity instanceof KeyboardHost) {
            // One keyboard controller for the app's life: later activities rebind it. An activity
            // without a keyboard leaves it bound to the last one that had one.
            if (keyboardController == null) {
                keyboardController = new KeyboardController(activity);
            } else {
                keyboardController.bindContext(activity);
            }
        }
    }

    /**
     * @return what the app asks of the activity that shows it, or null
     */
    public AppCallbacks getCallbacks() {
        return callbacks;
    }

    /**
     * @return the GUI manager
     */
    @Override
    public AppController p() {
        return guiManager;
    }

    /**
     * @return the main screen's fragment, or null when there is none
     */
    public MainFragment getMainFragment() {
        return mainFragmentRef == null ? null : mainFragmentRef.get();
    }

    /**
     * The quick-style bar over the graphics view's selection: a popup on the main screen whose
     * buttons open the settings sidebar's pages. One per main screen; none without one.
     */
    @Override
    public org.obnenex.common.euclidian.ak newDynamicStyleBar(org.obnenex.common.euclidian.EuclidianView view) {
        FragmentActivity activity = getActivity();
        if (activity == null || appView == null) {
            return null;
        }
        // A new popup is made when the main screen changed; the old one is dismissed first so it
        // does not stay shown.
        if (styleBarPopup == null || styleBarPopup.appView != appView) {
            if (styleBarPopup != null) {
                styleBarPopup.dismiss();
            }
            styleBarPopup = new PopupImpl(activity);
            styleBarPopup.appView = appView;
            styleBarPopup.styleBar = StyleBarImpl.create(activity);
            // The style bar and the popup refer to each other.
            styleBarPopup.styleBar.setDynamicStyleBar(styleBarPopup);
        }
        return styleBarPopup;
    }

    public void setCallbacks(AppCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * @return what the current tool picked, for the input dialog it opens
     */
    public AppSettings getAppSettings() {
        return appSettings;
    }

    /**
     * @return the dialog manager of the activity shown now, which the kernel's tools ask for
     *         values; null when no activity shows the app
     */
    @Override
    public DialogManager getDialogManager() {
        FragmentActivity activity = getActivity();
        return activity == null ? null : DialogManager.getInstance(activity);
    }

    /**
     * Whether the screen is a tablet's (smallest width of 600dp or more).
     */
    public boolean isTablet() {
        // The smallest width does not change with rotation, so the answer is the same in both
        // orientations.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    // ------------------------------------------------------------------ texts

    /**
     * @return the text of the translation key in the app's language
     */
    public String localize(String key) {
        return localization.translate(key);
    }

    /**
     * @return the text as a screen reader should say it: a formula's operators in words
     */
    public String getAccessibleText(String text) {
        // Null reads as empty text.
        if (text == null) {
            return "";
        }
        // "x^2-1=0" becomes "x to the power of 2 minus 1 equals 0"; the inserted words hold no
        // operators, and the double spaces left between adjacent operators are collapsed.
        return text.replace("+", " plus ").replace("-", " minus ").replace("*", " times ")
                .replace("/", " divided by ").replace("^", " to the power of ")
                .replace("=", " equals ").replaceAll("\\s+", " ").trim();
    }

    /**
     * @param title whether the tool's name is wanted; otherwise its one-line help
     * @return the name or the help of the tool of the mode, in the app's language
     */
    public String getToolHelpText(int mode, boolean title) {
        String tool = org.obnenex.common.euclidian.r.a(mode);
        // The help's key is the tool's key with "Help" appended.
        return title ? localize(tool) : localize(tool + "Help");
    }

    /**
     * Shows the error on the current activity.
     */
    @Override
    public void showError(String message) {
        // The kernel's handling runs first, then the toast.
        super.showError(message);
        showToast(message);
    }

    /**
     * Shows a short message, on the main thread.
     */
    public void showToast(final String message) {
        // Posted so a call from any thread shows the toast on the main thread; the application
        // context means no activity is needed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ------------------------------------------------------------------ files

    /**
     * @return the API that reads and writes the construction
     */
    public GgbApiA getGgbApi() {
        return ggbApi;
    }

    /**
     * @return a picture of the graphics, as base64 of a PNG
     */
    public String getThumbnail() {
        // NO_WRAP gives one line, without line breaks.
        return Base64.encodeToString(getThumbnailPNG(), Base64.NO_WRAP);
    }

    /**
     * @return the id under which the construction is auto-saved
     */
    public String getAutoSaveId() {
        return AUTO_SAVE_ID;
    }

    /**
     * Shows the graphics in the standard view again.
     */
    public void resetView() {
        n().setStandardView();
    }

    /**
     * Set while a file is being loaded.
     */
    public void setLoadingFile(boolean loading) {
        this.loadingFile = loading;
    }

    public boolean isLoadingFile() {
        return loadingFile;
    }

    /**
     * Whether the construction may be changed; off while a file is being loaded.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isEditable() {
        return editable;
    }

    /**
     * Records whether the last file loaded.
     */
    public void setLoadSucceeded(boolean succeeded) {
        this.loadSucceeded = succeeded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    /**
     * Called when loading a file ended: the construction may be changed again, and counts as
     * saved, since it is the file's; the load counts as succeeded until told otherwise.
     */
    public void onFileLoaded() {
        // All three flags are reset together, whatever they were during the load.
        loadingFile = false;
        loadSucceeded = true;
        editable = true;
        setSaved();
    }

    /**
     * Reads the file into the construction, then tells the callback whether it could.
     */
    public void loadFile(FileSource file, GgbApiA.Callback callback) {
        boolean loaded;
        try {
            // Reads and parses on the calling thread. An IOException counts as a failed load;
            // other exceptions reach the caller, and the callback is not told.
            loaded = ggbApi.setGGBfile(file.read());
        } catch (java.io.IOException e) {
            loaded = false;
        }
        callback.onResult(loaded);
    }

    /**
     * @return the task that ends loading a file
     */
    public LoadTask getLoadTask() {
        return new LoadTask(this);
    }

    /**
     * Whether an auto-saved construction is kept.
     */
    public boolean hasAutosave() {
        // A null from the queue means none is kept.
        return SyncTaskQueue.getInstance(context).load(getAutoSaveId()) != null;
    }

    /**
     * Called when the auto-saved file is not reloaded after all.
     */
    public void onReloadAborted() {
        // Only the flag is cleared; any auto-save kept stays.
        reloadPending = false;
    }

    // ------------------------------------------------------------------ exam

    /**
     * Gets a new exam ready, to be started when the device is locked for it.
     */
    public void prepareExam() {
        setExam(new org.obnenex.common.main.b.a_2(
                context.getApplicationInfo().loadLabel(context.getPackageManager()).toString()));
    }

    /**
     * Forgets the exam, ended or not.
     */
    public void resetExam() {
        setExam(null);
    }

    /**
     * Whether an exam has started and not been reset.
     */
    public boolean isExamRunning() {
        // An exam with a start time of 0 or less does not count as running.
        return getExam() != null && getExam().getStartTime() > 0;
    }

    /**
     * Whether online help is kept from the user, as it is during an exam.
     */
    public boolean isHelpRestricted() {
        return isExamRunning();
    }

    // ------------------------------------------------------------------ sign-in and sync

    /**
     * @return the sign-in operation
     */
    @Override
    public LoginOperation bw() {
        // The constructor sets a LoginOperation, which the cast relies on.
        return (LoginOperation) super.bw();
    }

    /**
     * Signs in again with the user's kept token, when there is one.
     */
    public void login() {
        bw().login();
    }

    /**
     * Asks the sync service to sync the user's files now.
     */
    public void startSync(Activity activity) {
        // The package narrows delivery to this app's own receivers.
        activity.sendBroadcast(new android.content.Intent("PERIODIC_SYNC")
                .setPackage(activity.getPackageName()));
    }

    /**
     * @return when the files were last synced, in seconds since 1970; 0 when never
     */
    public long getLastSyncTime() {
        return getPreferences().getLong(KEY_LAST_SYNC, 0);
    }

    /**
     * Records that the files were synced now.
     */
    public void setLastSyncTime(long seconds) {
        // apply writes in the background; the new value can be read at once.
        getPreferences().edit().putLong(KEY_LAST_SYNC, seconds).apply();
    }

    private SharedPreferences getPreferences() {
        // MODE_PRIVATE: only this app reads the file.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Whether background sync is on; it is on unless the user turned it off, and the choice is
     * kept in the app's preferences.
     */
    public final class SyncSettings {

        static final String KEY_ENABLED = "syncEnabled";

        public boolean isEnabled() {
            // On when nothing was stored yet.
            return getPreferences().getBoolean(KEY_ENABLED, true);
        }

        public void setEnabled(boolean enabled) {
            getPreferences().edit().putBoolean(KEY_ENABLED, enabled).apply();
        }
    }

    // ------------------------------------------------------------------ materials

    /** The apps a material can be made with. */
    public enum AppType {
        GRAPHING_CALCULATOR, GRAPHING_CALCULATOR_3D, GEOMETRY, CLASSIC, UNKNOWN
    }

    /**
     * @return the app the material was made with
     */
    public static AppType getAppType(Material material) {
        // A null name counts as unknown, as does any name not matched exactly, case included.
        String name = material.appName == null ? "" : material.appName;
        switch (name) {
            case "graphing":
                return AppType.GRAPHING_CALCULATOR;
            case "3d":
                return AppType.GRAPHING_CALCULATOR_3D;
            case "geometry":
                return AppType.GEOMETRY;
            case "classic":
                return AppType.CLASSIC;
            default:
                return AppType.UNKNOWN;
        }
    }

    /**
     * Whether the material was made with this app (the graphing calculator), or with no app known.
     */
    public boolean matchesCurrentApp(Material material) {
        AppType type = getAppType(material);
        return type == AppType.GRAPHING_CALCULATOR || type == AppType.UNKNOWN;
    }

    // ------------------------------------------------------------------ screen

    /**
     * Lays the main screen out again, after its parts changed.
     */
    public void refreshLayout() {
        if (appView != null) {
            appView.refreshLayout();
        }
    }

    /**
     * Shows the main screen again after it was rebuilt.
     */
    public void showUi() {
        if (appView != null) {
            appView.restoreLayout();
        }
    }

    /**
     * Draws the views again.
     */
    public void refresh() {
        T.notifyRepaint();
        n().repaint();
        refreshLayout();
        // While the main screen is there, the GUI manager applies the perspective and lays the
        // screen out again.
        if (appView != null) {
            guiManager.d();
        }
    }
}
