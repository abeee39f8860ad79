package com.meltevia.android.gui.input;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Only adds the org.obnenex.common.h.d.b_2 interface on top of the library input. The
 * constructors pass through unchanged.
 */
public class MaterialInput extends com.meltevia.android.uilibrary.input.MaterialInput
        implements org.obnenex.common.h.d.b_2 {

    public MaterialInput(Context context) {
        super(context);
    }

    public MaterialInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialInput(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
