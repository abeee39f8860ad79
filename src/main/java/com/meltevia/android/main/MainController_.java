/*
 * Makes and caches the MainController of a context and fills in its services in the constructor.
 * create is synchronized and returns the cached controller while it is still alive and was made
 * for the same context object; otherwise it makes a new one and caches that. Activity and
 * permissions are set only when the context is an Activity.
 */
package com.meltevia.android.main;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.meltevia.android.materials.api.client.MaterialsClient;
import com.meltevia.android.permission.PermissionChecker;
import com.meltevia.android.remote.MaterialLoader;
import com.meltevia.android.remote.RemoteStore;
import com.meltevia.android.sync.SyncComponents;
import com.meltevia.android.sync.SyncTaskQueue;

import java.lang.ref.WeakReference;

/**
 * Makes the {@link MainController} of an activity, with its services. The activity, its menu and
 * its dialogs share one controller: the one of the same context is handed out again.
 */
public final class MainController_ extends MainController {

    /**
     * Holds only the most recent controller, and weakly, so it can be collected once nothing else
     * holds it.
     */
    private static WeakReference<MainController_> last = new WeakReference<>(null);

    private final Context context;

    private MainController_(Context context) {
        this.context = context;
        app = AppProvider.getApp(context);
        if (context instanceof Activity) {
            // For any other kind of context, activity and permissions are never assigned here.
            activity = (Activity) context;
            permissions = new PermissionChecker(activity);
        } else {
            Log.w("MainController_", "Due to Context class " + context.getClass().getSimpleName()
                    + ", the @RootContext Activity won't be populated");
        }
        client = new MaterialsClient();
        // localStore is assigned before the loader that takes it.
        localStore = SyncTaskQueue.getInstance(context);
        remoteStore = new RemoteStore(app);
        session = app.bw();
        loader = new MaterialLoader(localStore);
        syncClient = SyncComponents.create(context);
        state = new ControllerState();
    }

    /**
     * @return the controller of the context, made on the first call
     */
    public static synchronized MainController create(Context context) {
        MainController_ controller = last.get();
        // Contexts are compared by identity. Switching between two contexts makes a new controller
        // each time and replaces the cached one.
        if (controller == null || controller.context != context) {
            controller = new MainController_(context);
            last = new WeakReference<>(controller);
        }
        return controller;
    }
}
