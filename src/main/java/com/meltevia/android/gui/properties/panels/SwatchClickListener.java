package com.meltevia.android.gui.properties.panels;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on a colour swatch gives the selected objects that colour; the swatch's tag is the colour.
 */
final class SwatchClickListener implements AdapterView.OnItemClickListener {
    final PanelFragmentBase panel;

    SwatchClickListener(PanelFragmentBase panel) {
        this.panel = panel;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tag that is not a colour throws on the cast; a null tag passes on as null.
        panel.selectColor((org.obnenex.common.a.g) view.getTag());
    }
}
