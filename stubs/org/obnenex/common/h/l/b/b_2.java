// Stand-in for the maker's kernel: what the algebra suggestions work on
// (org.obnenex.common.h.l.b.b_2): the app (a) and its kernel (b).
package org.obnenex.common.h.l.b;

import org.obnenex.common.kernel.aa;
import org.obnenex.common.main.App;

public class b_2 {

    public App a;
    public aa b;
}
