// Stand-in for the maker's kernel: a text property (org.obnenex.common.n.p, StringProperty).
package org.obnenex.common.n;

import org.obnenex.common.main.s;

public abstract class p extends m {

    protected p(s loc, String name) {
        super(loc, name);
    }

    /** Current text. */
    public abstract String a();

    /** Stores the text (when valid). */
    public abstract void a(String text);

    /** Whether the text is valid. */
    public abstract boolean b(String text);

    /** Whether the property can be changed. */
    public boolean c() {
        return true;
    }
}
