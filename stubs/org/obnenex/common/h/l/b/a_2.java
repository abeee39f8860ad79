// Stand-in for the maker's kernel: the base of the algebra suggestion view
// (org.obnenex.common.h.l.b.a_2): the app and how many suggestions it shows.
package org.obnenex.common.h.l.b;

import org.obnenex.common.main.App;

public class a_2 {

    protected final App app;
    protected final int count;

    public a_2(App app, int count) {
        this.app = app;
        this.count = count;
    }

}
