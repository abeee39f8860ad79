// Stand-in for the maker's kernel: the presenter of the graphics settings panel
// (org.obnenex.common.h.a.b.a.b_2): shows or hides the grid, sets its type, and tells its
// listener (c). a is the app, b the view.
package org.obnenex.common.h.a.b.a;

import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.main.App;
import org.obnenex.common.main.d.o;

public class b_2 {

    /** Listener of the panel. */
    public interface a_2 {
        /** The axes were shown or hidden. */
        void a(boolean show);

        /** The grid was shown or hidden, with its type. */
        void a(boolean show, int gridType);
    }

    /** The app. */
    public final App a;
    /** The view. */
    public final EuclidianView b;
    /** The listener. */
    public final a_2 c;

    public b_2(App app, EuclidianView view, a_2 listener) {
        this.a = app;
        this.b = view;
        this.c = listener;
    }

    /** The view's settings. */
    public o a() {
        return b.getSettings();
    }

    /** Shows or hides the grid. */
    public void a(boolean show) {
        a().setShowGrid(show);
        if (c != null) {
            c.a(show, a().getGridType());
        }
    }

    /** Sets the grid type. */
    public void a(int gridType) {
        a().setGridType(gridType);
        if (c != null) {
            c.a(a().getShowGrid(), gridType);
        }
    }
}
