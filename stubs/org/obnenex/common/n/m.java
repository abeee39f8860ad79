// Stand-in for the maker's kernel: a settings property (org.obnenex.common.n.m, the base of the
// property model the settings panels are built from).
package org.obnenex.common.n;

import org.obnenex.common.main.s;

public abstract class m {

    protected final s loc;
    private final String name;

    protected m(s loc, String name) {
        this.loc = loc;
        this.name = name;
    }

    /** Translated title. */
    public String b() {
        return loc.translate(name);
    }
}
