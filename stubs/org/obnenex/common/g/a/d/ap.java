// Stand-in for the maker's kernel: the 3D view's renderer (org.obnenex.common.g.a.d.ap). The
// stand-in has no 3D view; a(scale, w, h) hands an export request to the callback v.
package org.obnenex.common.g.a.d;

public class ap {

    /** Callback of image exports. */
    public Object v;
    /** Whether the renderer draws its background. */
    public boolean h = true;
    private int width = 640;
    private int height = 480;

    /** Requests an image export at the scale and size. */
    public void a(double scale, int w, int h) {
        this.width = w;
        this.height = h;
    }

    /** Width. */
    public int i() {
        return width;
    }

    /** Height. */
    public int l() {
        return height;
    }

}
