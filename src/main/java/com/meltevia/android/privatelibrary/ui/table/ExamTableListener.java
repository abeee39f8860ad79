package com.meltevia.android.privatelibrary.ui.table;

import android.app.Activity;

import com.meltevia.android.android.fragment.table.TableValuesFragment;
import com.meltevia.android.main.AppA;

import org.obnenex.common.kernel.geos.GeoFunction;

/**
 * Hears which function the table of values shows. It leaves the selection to the user: the table
 * follows the selection, and a selection made here would stay and fill the table again.
 */
public final class ExamTableListener implements TableValuesFragment.TableListener {

    final Activity activity;
    final AppA app;

    public ExamTableListener(Activity activity, AppA app) {
        this.activity = activity;
        this.app = app;
    }

    @Override
    public void onValuesShown(GeoFunction function) {
    }
}
