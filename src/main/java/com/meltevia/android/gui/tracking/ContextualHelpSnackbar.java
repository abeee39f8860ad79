package com.meltevia.android.gui.tracking;

import android.content.Context;

import com.meltevia.android.main.AppProvider;
import com.meltevia.android.res.AppResources;

public final class ContextualHelpSnackbar extends ToolsSnackbarHelper implements org.a.a.b.b_2 {
    private Context ownContext;

    /**
     * Instances come only from create. view and anchorView stay null until a(...) supplies them.
     */
    private ContextualHelpSnackbar(Context app){
        this.ownContext = app;
        org.a.a.b.c.a(this);
        this.app = AppProvider.getApp(this.ownContext);
        this.context = this.ownContext;
    }

    public static ContextualHelpSnackbar create(Context app){
        return new ContextualHelpSnackbar(app);
    }

    /**
     * Fills anchorView, which showHelpSnackbar passes as the snackbar's view, so this must run
     * before showHelp.
     */
    @Override
    public final void a(org.a.a.b.a_2 hasViews){
        this.view = hasViews.a(AppResources.ResourceId.coordinatorLayout);
        this.anchorView = hasViews.a(AppResources.ResourceId.root_layout);
    }
}
