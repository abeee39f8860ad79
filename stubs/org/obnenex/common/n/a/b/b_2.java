// Stand-in for the maker's kernel: the coordinates setting (org.obnenex.common.n.a.b.b_2): how
// points are written, "(x, y)" or "(x | y)".
package org.obnenex.common.n.a.b;

import org.obnenex.common.kernel.aa;
import org.obnenex.common.main.s;

public class b_2 extends org.obnenex.common.n.f {

    private final aa kernel;

    public b_2(aa kernel, s loc) {
        super(loc, "Coordinates", "A = (x, y)", "A = (x | y)");
        this.kernel = kernel;
    }

    @Override
    public int d() {
        return kernel.getCoordStyle();
    }

    @Override
    protected void set(int index) {
        kernel.setCoordStyle(index);
    }
}
