/*
 * Single-selection sub panel for equation form. It lists presets 0, 1, 2 and 4 with localized
 * names and selects the value reported by state.u(). On a pick it applies the value to each
 * element of type cc in state's d_3 list.
 */
package com.meltevia.android.gui.properties.panels;

import com.meltevia.android.gui.properties.SingleSelectionList;

import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.cc;

@SuppressWarnings("All")
public class EquationSelectionFragment
        extends SubPanelBaseFragment
        implements SingleSelectionList.SingleSelectionListener {

    private int[] presets;

    public EquationSelectionFragment() {
        this.presets = new int[] {
                0, 1, 2, 4
        };
    }

    @Override
    public final void onItemSelected(final int value) {
        final org.obnenex.common.h.a.b.a.e kernelState = state;
        if (kernelState.d_3 != null) {
            // A null d_3 makes a pick a no-op; elements that are not cc are skipped.
            for (int i = 0; i < kernelState.d_3.size(); i++) {
                final GeoElement geo = kernelState.d_3.get(i);
                if (geo instanceof cc) {
                    final cc equation = (cc) geo;
                    // m_ receives the value first, then cq is called, for each matching element.
                    equation.m_(value);
                    equation.cq();
                }
            }
        }
    }

    protected final void populateSelectionList() {
        selectionList.setListener(this);
        for (int preset : this.presets) {
            // Each item shows app.localize of the key StylingBarBase.i returns for that preset.
            final String equationStringKey = StylingBarBase.i(preset);
            final String equationString = app.localize(equationStringKey);
            selectionList.addItem(preset, equationString);
        }

        final int equationForm = state.u();
        selectionList.setSelected(equationForm);
    }

    protected final void setEquationLabel() {
        // Heading text is the localized string for the key Equation.
        captionText.setText(app.localization.b("Equation"));
    }
}
