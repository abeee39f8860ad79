// Stand-in for the maker's kernel: result callback of a tool dialog on two points
// (org.obnenex.common.main.k). The stand-in builds nothing from the points; it reports whether the
// input was a number.
package org.obnenex.common.main;

import org.obnenex.common.euclidian.s;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.kernel.m.o;
import org.obnenex.common.kernel.m.x;
import org.obnenex.common.p.b_2;

public class k extends ToolInputCallback {

    private final b_2<Boolean> callback;

    public k(k_2 construction, boolean previousFlag, org.obnenex.common.main.a.a_2 handler, App app,
            b_2<Boolean> callback, s view, x first, x second, o direction) {
        super(construction, previousFlag, handler, app);
        this.callback = callback;
    }

    @Override
    protected void done(bf number) {
        if (number != null) {
            app.e(true);
        }
        if (callback != null) {
            callback.a(number != null);
        }
    }
}
