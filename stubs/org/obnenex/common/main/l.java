// Stand-in for the maker's kernel: result callback of a radius dialog (org.obnenex.common.main.l).
package org.obnenex.common.main;

import org.obnenex.common.euclidian.s;
import org.obnenex.common.kernel.aa;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.p.b_2;

public class l extends ToolInputCallback {

    private final b_2<Boolean> callback;

    public l(k_2 construction, boolean previousFlag, org.obnenex.common.main.a.a_2 handler, App app,
            b_2<Boolean> callback, org.obnenex.common.main.i.h display, aa kernel, s view) {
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
