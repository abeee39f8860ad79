/*
 * Extends ToolsSnackbarHelper with instances made only through create. The constructor stores the
 * context, looks up the app, and registers with the current OnViewChangedNotifier. When that
 * notifier fires, onViewChanged fills in view and anchorView from the host's views.
 */
package com.meltevia.android.gui.tracking;

import android.content.Context;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.R;

public final class ContextualHelpSnackbar extends ToolsSnackbarHelper implements org.androidannotations.api.view.OnViewChangedListener {
    private Context ownContext;

    /**
     * Instances come only from create. view and anchorView stay null until onViewChanged(...) supplies them.
     */
    private ContextualHelpSnackbar(Context context){
        this.ownContext = context;
        // The listener is added to whichever notifier replaceNotifier has installed at that
        // moment, so create must run while the host's notifier is active.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.app = AppProvider.getApp(this.ownContext);
        this.context = this.ownContext;
    }

    public static ContextualHelpSnackbar create(Context context){
        return new ContextualHelpSnackbar(context);
    }

    @Override
    public final void onViewChanged(org.androidannotations.api.view.HasViews hasViews){
        this.view = hasViews.internalFindViewById(R.id.coordinatorLayout);
        // anchorView is the view that showHelpSnackbar attaches the snackbar to.
        this.anchorView = hasViews.internalFindViewById(R.id.root_layout);
    }
}
