// Stand-in for the maker's kernel: a row of actions with icons (org.obnenex.common.n.d, ActionsProperty).
package org.obnenex.common.n;

import org.obnenex.common.main.s;

public class d extends m {

    private final String[] keys;
    private final o[] icons;
    private final Runnable[] actions;

    public d(s loc, String name, String[] keys, o[] icons, Runnable[] actions) {
        super(loc, name);
        this.keys = keys;
        this.icons = icons;
        this.actions = actions;
    }

    /** Translated captions. */
    public String[] a() {
        String[] out = new String[keys.length];
        for (int k = 0; k < keys.length; k++) {
            out[k] = loc.translate(keys[k]);
        }
        return out;
    }

    /** Icons. */
    public o[] d() {
        return icons.clone();
    }

    /** Actions run on click. */
    public Runnable[] e() {
        return actions.clone();
    }
}
