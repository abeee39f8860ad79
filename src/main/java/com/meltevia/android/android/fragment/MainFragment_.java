/*
 * Concrete main fragment. onCreate injects resources, colors, system services and app singletons
 * into the MainFragment fields. onCreateView stores the superclass's view as rootView.
 * onViewCreated notifies binder, which calls onViewChanged to look up views in rootView and run
 * the setup methods. onActivityResult handles request codes 2 and 3, and four UI methods are
 * forwarded to the main thread when called from another thread.
 */
package com.meltevia.android.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.meltevia.android.android.settings.AlgebraPanelView;
import com.meltevia.android.android.settings.SettingsPanel;
import com.meltevia.android.android.settings.TabSettingsPanel;
import com.meltevia.android.gui.actionbar.DropdownActionBar;
import com.meltevia.android.gui.menu.MainMenu;
import com.meltevia.android.gui.midtoolbar.MidToolbarBase;
import com.meltevia.android.gui.midtoolbar.MidToolbarVerticalBase;
import com.meltevia.android.gui.topbuttons.TopButtons;
import com.meltevia.android.monitor.KeyboardStateProvider;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.main.DialogManager;
import com.meltevia.android.resources.R;
import com.meltevia.android.sync.SyncTaskQueue;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MainFragment_ extends MainFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier binder = new OnViewChangedNotifier();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Makes binder the current notifier for the registration below; the previous notifier is
        // held in scope and restored at the end of onCreate.
        OnViewChangedNotifier scope = OnViewChangedNotifier.replaceNotifier(binder);
        Resources resources_ = getActivity().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        sheetOffset = resources_.getDimension(R.dimen.action_bar_elevation_compat);
        dockOffset = resources_.getDimensionPixelSize(R.dimen.toolbar_height);
        toolbarBaseColor = ContextCompat.getColor(getActivity(), R.color.primary_purple);
        statusBarColor = ContextCompat.getColor(getActivity(), R.color.primary_dark_purple);
        toolbarTintColor = ContextCompat.getColor(getActivity(), R.color.primary_grey);
        toolbarTextColor = ContextCompat.getColor(getActivity(), R.color.primary_dark_grey);
        windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        FragmentActivity activity = getActivity();
        sidebar = new SettingsPanel(activity);
        menuBuilder = MainMenu.getInstance(getActivity());
        dialogManager = DialogManager.getInstance(getActivity());
        app = AppProvider.getApp(getActivity());
        layoutMode = KeyboardStateProvider.get(getActivity());
        algebraController = new AlgebraPanelView(getActivity());
        tabController = new TabSettingsPanel(getActivity());
        syncManager = SyncTaskQueue.getInstance(getActivity());
        // These three calls run after every field above is set and before super.onCreate, so they
        // and the superclass's onCreate can read the injected values.
        registerFragmentRef();
        attachListeners();
        initLayoutHelper();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(scope);
    }

    @Override
    public final <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when rootView is unset; the
        // cast is unchecked.
        View view = rootView == null ? null : rootView.findViewById(id);
        return (T) view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No fallback layout is inflated here, so if MainFragment.onCreateView returns null, every
        // lookup in onViewChanged yields null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Each reference to the destroyed view tree is dropped, so these fields read null until
        // the next onViewChanged.
        rootView = null;
        appButtons = null;
        topButtons = null;
        middlePanel = null;
        midMenuButton = null;
        graphicsContainer = null;
        menuPanel = null;
        toolsPanel = null;
        algebraPanel = null;
        addFab = null;
        tableFab = null;
        bottomPanel = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged now that rootView is set.
        binder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        appButtons = (DropdownActionBar) finder.internalFindViewById(R.id.dropdown_action_bar);
        topButtons = (TopButtons) finder.internalFindViewById(R.id.top_buttons);
        middlePanel = (MidToolbarBase) finder.internalFindViewById(R.id.mid_toolbar);
        midMenuButton = (MidToolbarVerticalBase) finder.internalFindViewById(R.id.mid_toolbar_vertical);
        graphicsContainer = (FrameLayout) finder.internalFindViewById(R.id.euclideanFragmentContainer);
        // menuPanel, toolsPanel and algebraPanel receive the algebra, table and tools containers,
        // in that order; HideOnAnimationListener uses algebraPanel by name, so keep this mapping
        // when editing.
        menuPanel = finder.internalFindViewById(R.id.algebra_fragment_container);
        toolsPanel = finder.internalFindViewById(R.id.table_fragment_container);
        algebraPanel = finder.internalFindViewById(R.id.tools_fragment_container);
        addFab = (FloatingActionButton) finder.internalFindViewById(R.id.add_fab);
        tableFab = (FloatingActionButton) finder.internalFindViewById(R.id.move_fab);
        bottomPanel = finder.internalFindViewById(R.id.euclidian_anchor_algebra);

        // The setup calls come after every lookup, so each one can use any bound view.
        setupPanels();
        setupFabs();
        applyStatusBarPadding();
        updateAlgebraVisibility();
        setupSettingsButton();
    }

        @Override
        public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
        	// Only request codes 2 and 3 are handled; any other code goes no further than the
        	// superclass.
        	switch (requestCode) {
            
                case 2:
                    String selected = null;
                    Bundle bundle;
                    // A result with no intent or no extras uses an empty Bundle, so selected is
                    // null instead of throwing, and showResultDialog still gets the result code.
                    if (intent == null || intent.getExtras() == null)
                        bundle = new Bundle();
                    else
                        bundle = intent.getExtras();
                    selected = bundle.getString("selected");
                    showResultDialog(resultCode, selected);
                    break;

                case 3:
                	// Code 3 refreshes whatever the result code or intent.
                	refreshAlgebra();
                	break;
            }
        }

    // The following overrides run directly on the UI thread, otherwise they are posted to it.
    @Override
    public final void runWhenAlgebraClosed(final Runnable runnable) {
        // Compares the current thread with the main looper's thread to tell whether the call is
        // already on the UI thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.runWhenAlgebraClosed(runnable);
        } else {
            // Posts with an empty id and zero delay, so the caller returns before the work runs on
            // the UI thread.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                public final void run() {
                    // The qualified super reaches MainFragment's method; calling this override
                    // instead would only post the call again.
                    MainFragment_.super.runWhenAlgebraClosed(runnable);
                }

            }, 0L);
        }
    }

    @Override
    public final void openToolsPanel() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.openToolsPanel();
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                public final void run() {
                    MainFragment_.super.openToolsPanel();
                }

            }, 0L);
        }
    }

    @Override
    public final void setAlgebraPanelOpen(final boolean open, final boolean animate) {
        // open and animate are final so the posted Runnable keeps the values passed at call time.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.setAlgebraPanelOpen(open, animate);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                public final void run() {
                    MainFragment_.super.setAlgebraPanelOpen(open, animate);
                }

            }, 0L);
        }
    }

    @Override
    public final void hideSidebar() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.hideSidebar();
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                public final void run() {
                    MainFragment_.super.hideSidebar();
                }

            }, 0L);
        }
    }

}
