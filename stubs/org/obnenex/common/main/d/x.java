// Stand-in for the maker's kernel: the app's settings (org.obnenex.common.main.d.x, Settings):
// the graphics view settings by view id (1 the graphics view, 3 the 3D view).
package org.obnenex.common.main.d;

public class x {

    private final o euclidian = new o();
    private final p euclidian3D = new p();

    /** Settings of the view with this id. */
    public o a(int viewId) {
        return viewId == 3 || viewId == 512 ? euclidian3D : euclidian;
    }

    /** Whether the exam mode is offered. */
    public boolean isExamEnabled() {
        return true;
    }

    public o getEuclidian() {
        return euclidian;
    }
}
