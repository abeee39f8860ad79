// Stand-in for the maker's kernel: places context menus inside the app's frame
// (org.obnenex.common.h.h.a_2, ContextMenuPositioner). Sizes are in dp; a is the graphics view
// whose size (n() width, m() height) bounds the menu.
package org.obnenex.common.h.h;

import org.obnenex.common.a.r;
import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.main.App;

public class a_2 {

    /** Minimum free space a menu needs, in dp. */
    private static final int MENU_SIZE = 48;

    /** The frame. */
    protected final EuclidianView a;
    /** Whether menus are placed at all. */
    public boolean enabled = true;

    /** Free space around a point: above, below, to the right. */
    public static final class Space {
        final int top;
        final int bottom;
        final int right;

        Space(int top, int bottom, int right) {
            this.top = top;
            this.bottom = bottom;
            this.right = right;
        }
    }

    public a_2(App app) {
        this.a = app.n();
    }

    /** The free space above, below and to the right of a point. */
    public Space a(int top, int fromBottom, int fromRight) {
        return new Space(top, fromBottom, fromRight);
    }

    /** Menu position (a = y, b = x) for a click at (x, y), or null when menus are off. */
    public r a(int x, int y, Space space) {
        if (!enabled) {
            return null;
        }
        int px = space != null && space.right < MENU_SIZE ? Math.max(0, x - MENU_SIZE) : x;
        int py = space != null && space.bottom < MENU_SIZE ? Math.max(space.top, y - MENU_SIZE) : y;
        return new r(py, px);
    }
}
