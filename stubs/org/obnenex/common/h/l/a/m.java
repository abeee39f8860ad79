// Stand-in for the maker's kernel: a suggestion offered for an algebra input
// (org.obnenex.common.h.l.a.m), run on the element the input produced.
package org.obnenex.common.h.l.a;

import org.obnenex.common.kernel.m.s;

public abstract class m {

    /** Runs the suggestion for the element. */
    public abstract void b(s geo);
}
