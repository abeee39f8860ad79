// Stand-in for the maker's kernel: the perspective manager (org.obnenex.common.h.f_2). c_3 holds
// the default perspectives (0 graphing, 1 geometry); a(App) sets them up for the app.
package org.obnenex.common.h;

import java.util.List;

import org.obnenex.common.i.b.c;
import org.obnenex.common.main.App;

public class f_2 {

    /** Default perspectives: 0 graphing, 1 geometry. */
    public static c[] c_3 = defaults(null);

    /** Perspectives the user saved. */
    protected List<c> a;

    private c current;

    /** Sets up the default perspectives for the app. */
    public static void a(App app) {
        c_3 = defaults(app);
    }

    private static c[] defaults(App app) {
        String toolbar = app == null ? "0" : app.bA();
        c graphing = new c(1, new org.obnenex.common.i.b.b_2[] {new org.obnenex.common.i.b.b_2("", 0.35, 1)},
                new org.obnenex.common.i.b.a_2[] {
                    new org.obnenex.common.i.b.a_2(1, true, false, false, null, "1,3", 500),
                    new org.obnenex.common.i.b.a_2(2, true, false, false, null, "3", 200)},
                toolbar, true, true, true, true, App.c.algebraView);
        graphing.a = "Graphing";
        c geometry = new c(2, new org.obnenex.common.i.b.b_2[] {new org.obnenex.common.i.b.b_2("", 0.35, 1)},
                new org.obnenex.common.i.b.a_2[] {
                    new org.obnenex.common.i.b.a_2(1, true, false, false, null, "1,3", 500),
                    new org.obnenex.common.i.b.a_2(2, false, false, false, null, "3", 200)},
                toolbar, true, false, false, true, App.c.graphicsView);
        geometry.a = "Geometry";
        return new c[] {graphing, geometry};
    }

    /** The current perspective. */
    public c b() {
        return current == null ? c_3[0] : current;
    }

    /** Applies a perspective; true when view settings changed. */
    public boolean a(c perspective) {
        current = perspective;
        return false;
    }

    /** A snapshot of the current state as a perspective with this name. */
    public c a(String name) {
        c copy = new c(name);
        copy.c_3 = b().c_3;
        return copy;
    }

    /** Perspective mode change (no effect in the stand-in). */
    public void a(org.obnenex.common.main.d.a_2 mode) {
        // the stand-in has one layout per app
    }
}
