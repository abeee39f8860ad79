// Stand-in for the maker's kernel: a listener of the online services' events
// (org.obnenex.common.move.d.c, EventRenderable).
package org.obnenex.common.move.d;

public interface c {

    void a(org.obnenex.common.move.a.a_2 event);
}
