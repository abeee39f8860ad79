// Stand-in for the maker's kernel: the settings of the table of values (org.obnenex.common.h.l.f.c),
// kept by the GUI manager (h.d_2.n()). The app reads none of them yet.
package org.obnenex.common.h.l.f;

public class c {
}
