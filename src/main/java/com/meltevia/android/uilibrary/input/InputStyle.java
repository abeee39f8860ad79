/*
 * Groups per-input text styling state with a Paint and a density helper; the constructor sets the
 * size to 14 and loads the dark hint color from the context's resources.
 */
package com.meltevia.android.uilibrary.input;

import android.content.Context;
import android.graphics.Paint;
import com.meltevia.android.uilibrary.R;
import com.meltevia.android.uilibrary.util.DensityHelper;

public final class InputStyle {

    final Paint paint;

    String text;
    float textSize;

    int hintColor;
    DensityHelper density;

    public boolean enabled;

    InputStyle(final Context context) {
        this.textSize = 14;
        this.paint = new Paint();
        this.density = new DensityHelper(context);
        this.hintColor = context.getResources().getColor(R.color.hint_dark_text);
    }
}
