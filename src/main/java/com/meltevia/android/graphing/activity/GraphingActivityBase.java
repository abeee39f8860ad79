/*
 * Picks the menu provider for the algebra panel when the main fragment is set up. If the app
 * settings report exam mode it uses the exam controller, otherwise the default provider. The
 * choice is stored as the algebra fragment's active editor.
 */
package com.meltevia.android.graphing.activity;

import com.meltevia.android.privatelibrary.activity.MainActivity;
import com.meltevia.android.android.fragment.algebra.menu.DefaultMenuProvider;
import com.meltevia.android.android.fragment.algebra.menu.MenuProvider;
import com.meltevia.android.privatelibrary.controller.algebra.ExamAlgebraPanelController;

public class GraphingActivityBase extends MainActivity {

    /**
     * Installs the algebra panel controller, using the exam variant when exam mode is enabled.
     */
    final void initMainFragment() {
        MenuProvider panelController;
        if (app.getSettings().isExamEnabled()) {
            panelController = new ExamAlgebraPanelController(this, app);
        } else {
            panelController = new DefaultMenuProvider(this, app);
        }
        getFragment().algebraFragment.activeEditor = panelController;
    }
}
