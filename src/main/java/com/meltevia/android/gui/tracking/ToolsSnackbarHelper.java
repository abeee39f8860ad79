/*
 * Switches the app to a tool mode, shows a snackbar with that tool's help title and text, then
 * shows or hides the footer. When help is enabled, the snackbar's Help action opens the current
 * tool's help URL with ACTION_VIEW. context, app, anchorView and footerController must be set
 * before showHelp.
 */
package com.meltevia.android.gui.tracking;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.meltevia.android.android.fragment.footer.FooterController;
import com.meltevia.android.gui.snackbar.SnackbarHelper;
import com.meltevia.android.main.AppA;

import org.obnenex.common.main.r;

public class ToolsSnackbarHelper implements View.OnClickListener {

    protected Context context;
    AppA app;
    View view;
    View anchorView;

	public FooterController footerController;


    public final void showHelp(int mode) {
        // The mode is applied first so that updateFooter reads the new mode through getMode.
        applyToolMode(mode);
        showHelpSnackbar(mode);
        updateFooter();
    }

    private void applyToolMode(int mode) {
        app.setMode(mode);
        // ToolsTracker.trackToolClick reads this value and resets it to -1 after sending an event.
        app.pendingToolMode = mode;
    }

    private void showHelpSnackbar(int mode) {
        // Title and description come from getToolHelpText with true and false. When help is
        // disabled, both the action text and the listener are null, so no action is added.
        Snackbar snackbar = SnackbarHelper.showTextSnackbar(anchorView,  app.getToolHelpText(mode, true),
                app.getToolHelpText(mode, false), isHelpEnabled() ? app.localization.translate("Help") : null, isHelpEnabled() ? this: null);
        snackbar.addCallback(new HelpSnackbarCallback(this));
        snackbar.show();
    }

    @Override
    public void onClick(View v) {
        // The link uses the app's current mode, converted by euclidian.r.a, not the mode last
        // passed to showHelp.
        String link = app.p().getHelpUrl(r.a_2.TOOL,
                org.obnenex.common.euclidian.r.a(app.getMode()));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(link));
        // If no activity can handle the URL, the click does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException anf) {
                // ignore
            }
        }
    }


    private boolean isHelpEnabled() {
        return app.helpAvailable && !app.isHelpRestricted();
    }

    private void updateFooter() {
        // mode 0 hides the footer
        if (app.getMode() == 0) {
            footerController.setFooterVisible(false);
        } else {
            footerController.setFooterVisible(true);
        }
    }
}
