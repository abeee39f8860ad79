// Stand-in for the maker's kernel: the 3D graphics view (org.obnenex.common.g.a.e_2,
// EuclidianView3D). The stand-in never creates one; aF() of a plain EuclidianView is false.
package org.obnenex.common.g.a;

import org.obnenex.common.euclidian.EuclidianView;
import org.obnenex.common.g.a.d.ap;
import org.obnenex.common.main.App;

public class e_2 extends EuclidianView {

    private final ap renderer = new ap();

    public e_2(App app) {
        super(app, app.aP().a(3));
    }

    /** The renderer. */
    public ap cg() {
        return renderer;
    }

    @Override
    public boolean aF() {
        return true;
    }
}
