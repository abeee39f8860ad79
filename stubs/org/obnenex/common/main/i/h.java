// Stand-in for the maker's kernel: where a radius dialog's result is shown
// (org.obnenex.common.main.i.h): the circle's centre, around which the radius callback (main.l)
// builds the circle.
package org.obnenex.common.main.i;

public class h {

    /** The centre of the circle. */
    public final org.obnenex.common.kernel.m.x centre;

    public h(org.obnenex.common.kernel.m.x centre) {
        this.centre = centre;
    }
}
