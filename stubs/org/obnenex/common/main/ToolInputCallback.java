// Stand-in for the maker's kernel: the common part of the tool dialogs' result callbacks
// (main.j, k, l, m): puts the construction's flag back and reports whether a number came out.
package org.obnenex.common.main;

import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.kernel.m.s;
import org.obnenex.common.p.b_2;

public abstract class ToolInputCallback implements b_2<s[]> {

    protected final k_2 construction;
    protected final boolean previousFlag;
    protected final org.obnenex.common.main.a.a_2 handler;
    protected final App app;

    protected ToolInputCallback(k_2 construction, boolean previousFlag, org.obnenex.common.main.a.a_2 handler,
            App app) {
        this.construction = construction;
        this.previousFlag = previousFlag;
        this.handler = handler;
        this.app = app;
    }

    @Override
    public void a(s[] result) {
        construction.o = previousFlag;
        bf number = result != null && result.length > 0 && result[0] instanceof bf ? (bf) result[0] : null;
        if (result != null && number == null && handler != null) {
            handler.a(app.h_4.getError("NumberExpected"));
        }
        done(number);
    }

    /** The number the input gave, or null. */
    protected abstract void done(bf number);
}
