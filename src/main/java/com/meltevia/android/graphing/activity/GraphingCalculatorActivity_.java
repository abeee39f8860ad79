/*
 * Sets up the graphing activity's fields and views, and routes activity results to their handlers.
 * onCreate swaps in its own notifier and registers itself with it. It then fills in resource
 * strings, the app, menu and controller objects, and restores the saved file URI and search query.
 * After the base onCreate it puts the previous notifier back. Each setContentView overload fires
 * the injector, whose onViewChanged looks up the drawer and main fragment and runs the setup
 * steps. openDrawer and closeMenu make sure the base method runs on the main thread.
 */
package com.meltevia.android.graphing.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.R;
import com.meltevia.android.android.fragment.MainFragment;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.main.MainController_;
import com.meltevia.android.privatelibrary.activity.MenuHandler;
import com.meltevia.android.privatelibrary.menu.MenuPresenterFactory;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GraphingCalculatorActivity_ extends GraphingActivityBase implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle bundle) {
        // The notifier is swapped in before registering, so registerOnViewChangedListener attaches
        // this activity to this.injector rather than to whatever notifier was current.
        OnViewChangedNotifier previous = OnViewChangedNotifier.replaceNotifier(this.injector);
        Resources resources = getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.currentName = resources.getString(R.string.application_id);
        this.currentPath = resources.getString(R.string.product_tour_class_name);
        this.app = AppProvider.getApp(this);
        this.menuHandler = MenuHandler.create(this);
        this.controller = MainController_.create(this);
        this.menuBuilder = MenuPresenterFactory.create(this);
        // Only a recreated activity receives a bundle; the keys match the ones written in
        // onSaveInstanceState.
        if (bundle != null) {
            this.dataUri = bundle.getParcelable("mIntentFileUri");
            this.lastQuery = bundle.getString("mSearchQuery");
        }
        initTracker();
        syncExamState();
        // The base onCreate runs only after every field above has been assigned and the tracker
        // and exam state are set up.
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previous);
        // This runs after the old notifier is restored, but the override notifies this.injector
        // directly, so onViewChanged still fires.
        setContentView(R.layout.activity_main);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calls onViewChanged on each listener registered with this injector, which includes this
        // activity.
        this.injector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.injector.notifyViewChanged(this);
    }

    @Override
    public final void onViewChanged(HasViews hasViews) {
        this.drawerLayout = hasViews.internalFindViewById(R.id.drawer_layout);
        this.contentFragment = (MainFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_main);
        setupTopButtons();
        setupMidToolbars();
        setupMainMenu();
        applyStatusBarMargin();
        refreshApp();
        setupExamController();
        setupExamButtons();
        // initMainFragment runs last, after the drawer layout and content fragment fields are
        // filled and the exam controller and buttons are set up.
        initMainFragment();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Writes the same two keys that onCreate reads back; null values are stored as null.
        bundle.putParcelable("mIntentFileUri", this.dataUri);
        bundle.putString("mSearchQuery", this.lastQuery);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 4, 6 to 9 and 11 to 13 go to their handlers with the result code, and
        // only code 1 also gets the Intent. Codes 2, 3, 5, 10 and any unlisted code are ignored.
        switch (requestCode) {
            case 1:
                handleActivityResult(resultCode, data);
                return;
            case 2:
            case 3:
            case 5:
            case 10:
            default:
                return;
            case 4:
                onResultCode4(resultCode);
                return;
            case 6:
                onResultCode6(resultCode);
                return;
            case 7:
                onResultCode7(resultCode);
                return;
            case 8:
                onResultCode8(resultCode);
                return;
            case 9:
                onResultCode9(resultCode);
                return;
            case 11:
                onResultCode11(resultCode);
                return;
            case 12:
                onResultCode12(resultCode);
                return;
            case 13:
                onResultCode13(resultCode);
                return;
            case 100:
                // Falls back to an empty Bundle when data or its extras are null, so both
                // getString calls return null instead of throwing.
                Bundle extras = data != null && data.getExtras() != null ? data.getExtras() : new Bundle();
                openOtherApp(resultCode, extras.getString("start_app"), extras.getString("package_name"));
                return;
        }
    }

    @Override
    public final void openDrawer() {
        // On the main thread the base method runs directly; otherwise it is wrapped in a Runnable
        // and passed to UiThreadExecutor.runTask.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.openDrawer();
        } else {
            // Off the main thread the call is queued with zero delay, so it runs later rather than
            // before this method returns.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    GraphingCalculatorActivity_.super.openDrawer();
                }
            }, 0L);
        }
    }

    /**
     * Uses the same main-thread check and dispatch as openDrawer.
     */
    @Override
    public final void closeMenu() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.closeMenu();
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    GraphingCalculatorActivity_.super.closeMenu();
                }
            }, 0L);
        }
    }
}
