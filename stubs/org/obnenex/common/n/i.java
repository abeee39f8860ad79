// Stand-in for the maker's kernel: a choice property shown with icons (org.obnenex.common.n.i,
// IconsEnumerableProperty).
package org.obnenex.common.n;

import org.obnenex.common.main.s;

public abstract class i extends f {

    private final o[] icons;

    protected i(s loc, String name, o[] icons, String... keys) {
        super(loc, name, keys);
        this.icons = icons;
    }

    /** Icon of each choice. */
    public o[] e() {
        return icons.clone();
    }
}
