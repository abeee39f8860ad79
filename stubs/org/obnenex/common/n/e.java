// Stand-in for the maker's kernel: an on/off property (org.obnenex.common.n.e, BooleanProperty).
package org.obnenex.common.n;

import org.obnenex.common.main.s;

public abstract class e extends m {

    protected e(s loc, String name) {
        super(loc, name);
    }

    /** Current value. */
    public abstract boolean a();

    /** Sets the value. */
    public abstract void a(boolean value);
}
