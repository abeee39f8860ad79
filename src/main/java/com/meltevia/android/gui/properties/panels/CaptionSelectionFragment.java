/*
 * Single-selection sub panel for caption type. It lists five presets, marks the one matching the
 * current element in state, and on a pick passes the value to state: b(false) for -1, c(value)
 * otherwise. Subclasses must set selectionList, captionText, app and state before calling
 * populateSelectionList or setCaptionLabel.
 */
package com.meltevia.android.gui.properties.panels;

import com.meltevia.android.gui.properties.SingleSelectionList;

import java.util.Arrays;
import java.util.List;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.main.App;

@SuppressWarnings("All")
public class CaptionSelectionFragment
        extends SubPanelBaseFragment
        implements SingleSelectionList.SingleSelectionListener {

    private List<Integer> presetList;

    /**
     * Presets are offered in this order, -1 first; Arrays.asList gives a fixed-size list backed by
     * the array.
     */
    public CaptionSelectionFragment() {
        this.presetList = Arrays.asList(
                new Integer[]{
                        -1,
                        0,
                        1,
                        2,
                        3
                }
        );
    }

    @Override
    public final void onItemSelected(final int selectedValue) {
        // -1 stands for "no label shown"
        if (selectedValue == -1) {
            state.b(false);

        } else {
            state.c(selectedValue);
        }
    }

    protected final void populateSelectionList() {
        selectionList.setListener(this);

        // Each preset becomes one item keyed by its own value and labelled with App.a(app, value).
        for (int captionType : presetList) {
            String algebraLabelStyle = App.a(app, captionType);
            selectionList.addItem(captionType, algebraLabelStyle);
        }

        final org.obnenex.common.h.a.b.a.e geoState = state;
        final GeoElement geo = geoState.c_3;
        // With c_3 null or bO() false, -1 is selected; otherwise the item keyed by c_3.M, so M = 2
        // selects the item added for preset 2.
        final boolean labelVisible = (geo != null) && geoState.c_3.bO();

        if (labelVisible) {
            int captionLabelType = geoState.c_3 != null ? geoState.c_3.M : 0;
            selectionList.setSelected(captionLabelType);
        } else {
            selectionList.setSelected(-1);
        }
    }

    protected final void setCaptionLabel() {
        // Heading text is the localized string for the key stylebar.Caption.
        captionText.setText(app.localization.b("stylebar.Caption"));
    }
}
