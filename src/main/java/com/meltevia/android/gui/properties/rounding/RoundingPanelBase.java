/*
 * Fills a single-choice list with rounding labels and applies the chosen one. initList adds each
 * label except "---" separators under its array index and preselects the current rounding, and
 * onItemSelected applies the choice with a flag for entries after the separator.
 */
package com.meltevia.android.gui.properties.rounding;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.meltevia.android.gui.properties.SingleSelectionList;
import com.meltevia.android.main.AppA;

import org.obnenex.common.h.f.a_2;
import org.obnenex.common.main.s;

public class RoundingPanelBase extends Fragment implements SingleSelectionList.SingleSelectionListener {

    protected AppA app;
    SingleSelectionList selectionList;

    protected TextView caption;

    private a_2 roundingFormat;

    private int separatorIndex = 0;

    protected final void initList() {
        s config = app.localization;
        roundingFormat = new a_2(config);
        String[] labels = config.n();
        selectionList.setListener(this);
        for (int i = 0; i < labels.length; i++) {
            String label = labels[i];
            // For labels A, B, ---, C the items are 0, 1 and 3 and separatorIndex is 2. With no
            // separator it stays 0, and with several the last one counts.
            if ("---".equals(label)) {
                separatorIndex = i;
            } else {
                selectionList.addItem(i, label);
            }
        }
        selectionList.setSelected(roundingFormat.a(app.T, false));
    }

    protected final void initCaption() {
        caption.setText(app.localize("Rounding"));
    }

    @Override
    public final void onItemSelected(int value) {
        // In that example choosing 3 sets scientific true and choosing 1 sets it false.
        boolean scientific = value > separatorIndex;
        roundingFormat.a(app, value, scientific);
        app.aC();
    }
}
