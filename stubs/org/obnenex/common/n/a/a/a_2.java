// Stand-in for the maker's kernel: the algebra description setting (org.obnenex.common.n.a.a.a_2):
// value, definition, or definition with value.
package org.obnenex.common.n.a.a;

import org.obnenex.common.kernel.aa;
import org.obnenex.common.kernel.geos.i;
import org.obnenex.common.main.s;

public class a_2 extends org.obnenex.common.n.f {

    private final aa kernel;

    public a_2(aa kernel, s loc) {
        super(loc, "AlgebraDescriptions", "Value", "Definition", "Description");
        this.kernel = kernel;
    }

    @Override
    public int d() {
        return kernel.getAlgebraStyle().ordinal();
    }

    @Override
    protected void set(int index) {
        kernel.setAlgebraStyle(i.values()[index]);
        kernel.storeUndoInfo();
    }
}
