// Stand-in for the maker's kernel: a property that opens a page of further properties
// (org.obnenex.common.n.n, PropertiesCollection).
package org.obnenex.common.n;

import org.obnenex.common.main.s;

public class n extends m {

    private final l page;

    public n(s loc, String name, l page) {
        super(loc, name);
        this.page = page;
    }

    /** The page's properties. */
    public l a() {
        return page;
    }
}
