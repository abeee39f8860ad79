/*
 * Adapts the algebra fragment to AndroidAnnotations view binding and to main-thread dispatch.
 * onCreate sets up the controller, adapter and keyboard while a private notifier is installed, so
 * the fragment registers itself as the listener that onViewCreated later fires to look up views
 * and configure the list. Most overridden update methods run the superclass version at once on the
 * main thread and otherwise post a small Runnable through UiThreadExecutor. Runnables such as
 * ResetRunnable reach the superclass versions through the static callSuper accessors and the
 * private super helpers.
 */
package com.meltevia.android.android.fragment.algebra;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.common.R;
import com.meltevia.android.main.AppProvider;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Acts both as the view finder (HasViews) and as the listener that receives it, so onViewChanged
 * queries rootView through internalFindViewById.
 */
public final class AlgebraMainFragment extends AlgebraFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Per-instance notifier that holds the listener registered in onCreate; onViewCreated fires it
     * once the view exists.
     */
    private final OnViewChangedNotifier callbackHub = new OnViewChangedNotifier();

    /**
     * View returned from onCreateView; null before that and after onDestroyView, when
     * internalFindViewById returns null for every id.
     */
    private View rootView;

    // Accessors used by the runnables to reach the superclass implementations.

    static void callSuperReset(AlgebraMainFragment fragment) {
        fragment.superReset();
    }

    static void callSuperAddElement(AlgebraMainFragment fragment, GeoElement geoElement) {
        fragment.superAddElement(geoElement);
    }

    static void callSuperUpdateElementStyle(AlgebraMainFragment fragment, GeoElement geoElement,
            org.obnenex.common.kernel.geos.m updateMode) {
        fragment.superUpdateElementStyle(geoElement, updateMode);
    }

    static void callSuperChangeElement(AlgebraMainFragment fragment, GeoElement geoElement, boolean rename) {
        fragment.superChangeElement(geoElement, rename);
    }

    static void callSuperStartEditing(AlgebraMainFragment fragment, GeoElement geoElement,
            boolean initEditor, boolean openKeyboard) {
        fragment.superStartEditing(geoElement, initEditor, openKeyboard);
    }

    static void callSuperRefresh(AlgebraMainFragment fragment) {
        fragment.superRefresh();
    }

    static void callSuperRemoveElement(AlgebraMainFragment fragment, GeoElement geoElement) {
        fragment.superRemoveElement(geoElement);
    }

    static void callSuperUpdate(AlgebraMainFragment fragment) {
        fragment.superUpdate();
    }

    static void callSuperUpdateElement(AlgebraMainFragment fragment, GeoElement geoElement) {
        fragment.superUpdateElement(geoElement);
    }

    static void callSuperReload(AlgebraMainFragment fragment) {
        fragment.superReload();
    }

    static void callSuperFocusElement(AlgebraMainFragment fragment, GeoElement geoElement) {
        fragment.superFocusElement(geoElement);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Installs callbackHub as the global notifier so the registration below lands on this
        // fragment's hub; the notifier that was active is kept so it can be restored at the end.
        OnViewChangedNotifier previousHub = OnViewChangedNotifier.replaceNotifier(this.callbackHub);
        Resources resources = getActivity().getResources();
        {
            OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
            // Dimension converted to whole pixels for the current screen density and stored as the
            // scroll offset.
            this.scrollOffset = resources.getDimensionPixelSize(R.dimen.touch_area_size);
            this.controller = AlgebraControllerImpl.create(getActivity());
            app = AppProvider.getApp(getActivity());
            this.adapter = AlgebraAdapterImpl.create(getActivity());
            // Controller, app and adapter are all assigned above, so these setup calls can use
            // them; all of this runs before super.onCreate.
            initController(); linkController();
            wireAdapter();
            initKeyboard();
        }
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so later registrations elsewhere do not go into this
        // fragment's hub.
        OnViewChangedNotifier.replaceNotifier(previousHub);
    }

    public final <T extends View> T internalFindViewById(int id) {
        // The generic return lets callers assign to any View subtype without a cast; a mismatched
        // type fails with ClassCastException at that assignment.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view takes precedence; fragment_algebra is inflated only when it returns
        // null, and it is not attached to container because the fragment manager adds the returned
        // view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null)
            rootView = inflater.inflate(R.layout.fragment_algebra, container, false);
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops view references so the destroyed hierarchy is not held; onViewChanged assigns
        // recyclerView and topIndicator again when a new view is created.
        rootView = null;
        recyclerView = null;
        topIndicator = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged with this fragment as the finder, after super.onViewCreated, so
        // rootView from onCreateView is already set.
        callbackHub.notifyViewChanged((HasViews) this);
    }

    public static AlgebraFragmentBuilder builder() {
        return new AlgebraFragmentBuilder();
    }

    /**
     * Arguments gathered in args are attached to a new AlgebraMainFragment, which is returned
     * typed as the base AlgebraFragment.
     */
    public static final class AlgebraFragmentBuilder extends
            FragmentBuilder<AlgebraFragmentBuilder, AlgebraFragment> {

        /**
         * Build the fragment appropriately configured according to the configuration of this
         * builder.
         */
        public final AlgebraFragment build() {
            AlgebraMainFragment fragment = new AlgebraMainFragment();
            fragment.setArguments(this.args);
            return fragment;
        }

    }

    public final void onViewChanged(HasViews finder) {
        // Assigns the superclass fields that setupRecyclerView below works on.
        recyclerView = finder.internalFindViewById(R.id.geo_element_list);
        topIndicator = finder.internalFindViewById(R.id.drop_shadow);
        {
            View closeButton = finder.internalFindViewById(R.id.close_button);
            // When the layout has no close button, no listener is attached.
            if (closeButton != null)
                closeButton.setOnClickListener(new CloseClickListener(this));
        }
        // Runs only after the views above are assigned, then refreshes the controller.
        setupRecyclerView();
        refreshController();
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 5 are handled; any other code ends after the superclass
        // call.
        if (requestCode == 5) {
            // A missing Intent or missing extras becomes an empty Bundle, so getString yields null
            // instead of throwing, and onCommandResult receives a null command.
            Bundle extras = (data == null || data.getExtras() == null)
                    ? new Bundle() : data.getExtras();
            onCommandResult(resultCode, extras.getString("command"));
        }
    }

    // Runs directly when called on the main thread, otherwise posts to it.
    @Override
    public final void resetInputView() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.resetInputView();
        else
            UiThreadExecutor.runTask("", new ResetRunnable(this), 0L);
    }

    @Override
    public final void updateElement(GeoElement geoElement) {
        // Off the main thread an AddElementRunnable is posted instead, and this call returns
        // before the update happens.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.updateElement(geoElement);
        else
            UiThreadExecutor.runTask("", new AddElementRunnable(this, geoElement), 0L);
    }

    @Override
    public final void removeElement(GeoElement geoElement) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.removeElement(geoElement);
        else
            UiThreadExecutor.runTask("", new RemoveElementRunnable(this, geoElement), 0L);
    }

    @Override
    public final void refreshElementKeepFocus(GeoElement geoElement) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.refreshElementKeepFocus(geoElement);
        else
            UiThreadExecutor.runTask("", new UpdateElementRunnable(this, geoElement), 0L);
    }

    @Override
    public final void refreshElement(GeoElement geoElement, boolean rename) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.refreshElement(geoElement, rename);
        else
            UiThreadExecutor.runTask("", new ChangeElementRunnable(this, geoElement, rename), 0L);
    }

    @Override
    public final void refreshElementQuietly(GeoElement geoElement, org.obnenex.common.kernel.geos.m updateMode) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.refreshElementQuietly(geoElement, updateMode);
        else
            UiThreadExecutor.runTask("", new UpdateElementStyleRunnable(this, geoElement, updateMode), 0L);
    }

    @Override
    public final void refreshAdapter() {
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.refreshAdapter();
        else
            UiThreadExecutor.runTask("", new RefreshRunnable(this), 0L);
    }

    @Override
    public final void clearElements() {
        // The posted UpdateRunnable reaches super.clearElements through callSuperUpdate and
        // superUpdate.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.clearElements();
        else
            UiThreadExecutor.runTask("", new UpdateRunnable(this), 0L);
    }

    @Override
    public final void startEditingElement(GeoElement geoElement) {
        // The posted GeoElementFlagRunnable carries false for both flags; superStartEditing passes
        // only the element on.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.startEditingElement(geoElement);
        else
            UiThreadExecutor.runTask("", new GeoElementFlagRunnable(this, geoElement, false, false), 0L);
    }

    // Always posted to the UI thread, even when called on it.
    @Override
    public final void scrollToLastPosition() {
        // Posting even from the main thread defers super.scrollToLastPosition, reached through
        // ReloadRunnable and superReload, until after the current call has returned.
        UiThreadExecutor.runTask("", new ReloadRunnable(this), 0L);
    }

    @Override
    public final void focusElement(GeoElement geoElement) {
        // The posted GeoElementRunnable reaches super.focusElement through callSuperFocusElement.
        if (Thread.currentThread() == Looper.getMainLooper().getThread())
            super.focusElement(geoElement);
        else
            UiThreadExecutor.runTask("", new GeoElementRunnable(this, geoElement), 0L);
    }

    /**
     * These helpers call the superclass versions directly; going through the public overrides from
     * a runnable would repeat the thread check.
     */
    private void superReset() {
        super.resetInputView();
    }

    private void superAddElement(GeoElement geoElement) {
        super.updateElement(geoElement);
    }

    private void superUpdateElementStyle(GeoElement geoElement, org.obnenex.common.kernel.geos.m updateMode) {
        super.refreshElementQuietly(geoElement, updateMode);
    }

    private void superChangeElement(GeoElement geoElement, boolean rename) {
        super.refreshElement(geoElement, rename);
    }

    private void superStartEditing(GeoElement geoElement, boolean initEditor, boolean openKeyboard) {
        super.startEditingElement(geoElement);
    }

    private void superRefresh() {
        super.refreshAdapter();
    }

    private void superRemoveElement(GeoElement geoElement) {
        super.removeElement(geoElement);
    }

    private void superUpdate() {
        super.clearElements();
    }

    private void superUpdateElement(GeoElement geoElement) {
        super.refreshElementKeepFocus(geoElement);
    }

    private void superReload() {
        super.scrollToLastPosition();
    }

    private void superFocusElement(GeoElement geoElement) {
        super.focusElement(geoElement);
    }

}
