// Stand-in for the maker's kernel: the algebra sort setting (org.obnenex.common.n.a.a.c): by
// object type, by dependency or in construction order. It acts on the kernel the algebra view is
// registered with.
package org.obnenex.common.n.a.a;

import org.obnenex.common.kernel.Kernel;
import org.obnenex.common.main.s;

public class c extends org.obnenex.common.n.f {

    private final org.obnenex.common.h.l.a.e view;

    public c(org.obnenex.common.h.l.a.e view, s loc) {
        super(loc, "SortBy", "ObjectType", "Dependency", "ConstructionOrder");
        this.view = view;
    }

    private Kernel kernel() {
        return Kernel.kernelOf(view);
    }

    @Override
    public int d() {
        Kernel kernel = kernel();
        return kernel == null ? 0 : kernel.getAlgebraSortMode();
    }

    @Override
    public boolean c() {
        return kernel() != null;
    }

    @Override
    protected void set(int index) {
        Kernel kernel = kernel();
        if (kernel != null) {
            kernel.setAlgebraSortMode(index);
            view.d();
        }
    }
}
