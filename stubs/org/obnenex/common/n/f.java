// Stand-in for the maker's kernel: a property with a list of choices (org.obnenex.common.n.f,
// EnumerableProperty).
package org.obnenex.common.n;

import org.obnenex.common.main.s;

public abstract class f extends m {

    private final String[] keys;

    protected f(s loc, String name, String... keys) {
        super(loc, name);
        this.keys = keys;
    }

    /** Translated choices. */
    public String[] a() {
        String[] out = new String[keys.length];
        for (int k = 0; k < keys.length; k++) {
            out[k] = loc.translate(keys[k]);
        }
        return out;
    }

    /** Whether the property can be changed. */
    public boolean c() {
        return true;
    }

    /** Index of the current choice. */
    public abstract int d();

    /** Chooses the choice with this index. */
    public void a(int index) {
        if (index >= 0 && index < keys.length) {
            set(index);
        }
    }

    protected abstract void set(int index);
}
