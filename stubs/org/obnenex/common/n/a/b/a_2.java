// Stand-in for the maker's kernel: the rounding setting (org.obnenex.common.n.a.b.a_2): decimal
// places or significant figures of the kernel's output.
package org.obnenex.common.n.a.b;

import org.obnenex.common.kernel.aa;
import org.obnenex.common.main.s;

public class a_2 extends org.obnenex.common.n.f {

    private final aa kernel;
    private final org.obnenex.common.h.f.a_2 rounding;

    public a_2(aa kernel, s loc) {
        super(loc, "Rounding", loc.n());
        this.kernel = kernel;
        this.rounding = new org.obnenex.common.h.f.a_2(loc);
    }

    @Override
    public String[] a() {
        return loc.n();
    }

    @Override
    public int d() {
        return rounding.a(kernel, false);
    }

    @Override
    protected void set(int index) {
        rounding.a(kernel.j(), index, false);
    }
}
