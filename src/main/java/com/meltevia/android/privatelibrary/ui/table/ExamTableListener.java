package com.meltevia.android.privatelibrary.ui.table;

import android.app.Activity;

import com.meltevia.android.android.fragment.table.TableValuesFragment;
import com.meltevia.android.main.AppA;

import org.obnenex.common.kernel.geos.GeoFunction;

/**
 * Hears which function the table of values shows. While nothing is selected, that function is
 * selected in the graphics, so its graph shows which function the values belong to.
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
        if (function != null && app.getSelectionManager().getSelectedGeos().isEmpty()) {
            app.getSelectionManager().setSelectedGeo(function);
            app.n().repaint();
        }
    }
}
