package com.meltevia.android.privatelibrary.controller.algebra;

import com.meltevia.android.android.fragment.algebra.menu.DefaultMenuProvider;
import com.meltevia.android.main.AppA;
import com.meltevia.android.privatelibrary.activity.MainActivity;

/**
 * The algebra item menu of an app that offers the exam mode. The exam takes nothing away from it:
 * an element offers delete, settings and duplicate, the input row only settings, as outside it.
 */
public final class ExamAlgebraPanelController extends DefaultMenuProvider {

    /**
     * Adds nothing to the default provider, so during the exam the item menu offers the same
     * entries as outside it.
     */
    public ExamAlgebraPanelController(MainActivity activity, AppA app) {
        super(activity, app);
    }
}
