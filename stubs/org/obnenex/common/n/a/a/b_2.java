// Stand-in for the maker's kernel: the "show auxiliary objects" switch of the algebra view
// (org.obnenex.common.n.a.a.b_2).
package org.obnenex.common.n.a.a;

import org.obnenex.common.main.App;
import org.obnenex.common.main.s;

public class b_2 extends org.obnenex.common.n.e {

    private final App app;

    public b_2(App app, s loc) {
        super(loc, "AuxiliaryObjects");
        this.app = app;
    }

    @Override
    public boolean a() {
        return app.isShowAuxiliaryObjects();
    }

    @Override
    public void a(boolean value) {
        app.setShowAuxiliaryObjects(value);
    }
}
