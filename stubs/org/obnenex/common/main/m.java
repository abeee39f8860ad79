// Stand-in for the maker's kernel: result callback of a number dialog (org.obnenex.common.main.m):
// hands the number on and closes the dialog.
package org.obnenex.common.main;

import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.k_2;
import org.obnenex.common.p.b_2;

public class m extends ToolInputCallback {

    private final b_2<Boolean> dismiss;
    private final b_2<bf> result;

    public m(k_2 construction, boolean previousFlag, org.obnenex.common.main.a.a_2 handler, App app,
            b_2<Boolean> dismiss, b_2<bf> result) {
        super(construction, previousFlag, handler, app);
        this.dismiss = dismiss;
        this.result = result;
    }

    @Override
    protected void done(bf number) {
        if (number != null && result != null) {
            result.a(number);
        }
        if (dismiss != null) {
            dismiss.a(number != null);
        }
    }
}
