// Stand-in for the maker's kernel: an element written as an equation, whose equation form can be
// chosen (org.obnenex.common.kernel.geos.cc). The stand-in's construction has no such element.
package org.obnenex.common.kernel.geos;

public interface cc {

    /** Sets the equation form. */
    void m_(int form);

    /** Recomputes and notifies after a form change. */
    void cq();
}
