// Stand-in for the maker's kernel: an algebra view (org.obnenex.common.h.l.a.e, AlgebraView), a
// kernel view that lists the construction. The app's AlgebraController implements it.
package org.obnenex.common.h.l.a;

public interface e extends org.obnenex.common.kernel.g.a_2 {
}
