/*
 * Swatch adapter whose colours come from q.b(), with cell size computed for the given context;
 * create is the only way to build one.
 */
package com.meltevia.android.gui.properties.panels;

import android.content.Context;

public final class DefaultColorSwatchAdapter
        extends ColorSwatchAdapter {

    private Context appContext;

    private DefaultColorSwatchAdapter(Context context) {
        this.appContext = context;
        // context must be set before computeCellSize, which reads its resources.
        this.context = this.appContext;
        this.colors = org.obnenex.common.main.q.b();
        this.computeCellSize();
    }

    public static DefaultColorSwatchAdapter create(final Context context) {
        return new DefaultColorSwatchAdapter(context);
    }

}
