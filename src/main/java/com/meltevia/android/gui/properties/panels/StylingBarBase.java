/*
 * Styling-bar state shared by the style panels, plus static helpers that map style codes to
 * drawables. refresh passes the stored app to the inherited a(...) and then runs updateStyleList,
 * so app must be set before refresh is called.
 */
package com.meltevia.android.gui.properties.panels;

import com.meltevia.android.main.AppA;
import com.meltevia.android.res.R;

import org.obnenex.common.h.a.b.a.e;

public class StylingBarBase extends e {
    AppA app;

    public final void refresh() {
        a(this.app);
        updateStyleList();
    }

    // Maps a line type code to its styling bar drawable; unknown codes fall back to solid.
    public static int lineStyleResource(int style) {
        // Line codes are 0, 10, 15, 20 and 30: 10 gives dashed-short, 15 dashed-long, 20 dotted
        // and 30 dash-dot.
        return style != 0 ? style != 10 ? style != 15 ? style != 20 ? style != 30 ? R.drawable.stylingbar_line_solid : R.drawable.stylingbar_line_dash_dot : R.drawable.stylingbar_line_dotted : R.drawable.stylingbar_line_dashed_long : R.drawable.stylingbar_line_dashed_short : R.drawable.stylingbar_line_solid;
    }

    public static int pointStyleResource(int style) {
        if (style == 0) {
            return R.drawable.stylingbar_point;
        }
        if (style == 1) {
            return R.drawable.stylingbar_point_cross_diag;
        }
        if (style == 2) {
            return R.drawable.stylingbar_point_empty;
        }
        if (style == 3) {
            return R.drawable.stylingbar_point_cross;
        }
        // Indices 0–4 follow the order used by updateSelection; any other value returns the plain
        // point.
        if (style != 4) {
            return R.drawable.stylingbar_point;
        }
        return R.drawable.stylingbar_point_diamond;
    }

    public static int lockIconResource(boolean locked) {
        return locked ? R.drawable.ic_lock_outline_black_24dp : R.drawable.ic_lock_open_black_24dp;
    }

    public final void updateStyleList() {
        a(b, b.ak().a(), d_3);
        // Takes the list's final element, or null when the list is empty, so get is never called
        // with index -1.
        this.c_3 = d_3.isEmpty() ? null : d_3.get(d_3.size() - 1);
    }
}
