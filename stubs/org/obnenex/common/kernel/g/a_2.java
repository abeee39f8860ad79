// Stand-in for the maker's kernel: a view registered with the kernel (org.obnenex.common.kernel.g.a_2,
// the kernel's View). The kernel calls it on every change of the construction.
package org.obnenex.common.kernel.g;

import org.obnenex.common.kernel.ao;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.m;
import org.obnenex.common.kernel.m.s;

public interface a_2 {

    /** View id: 1 graphics, 2 algebra. */
    int g();

    /** Whether the view is showing. */
    boolean h();

    /** An element was added. */
    void a(GeoElement geo);

    /** An element was removed. */
    void b(GeoElement geo);

    /** An element left the algebra view (it became auxiliary or algebra-hidden). */
    void c(GeoElement geo);

    /** An element's value changed. */
    void d(GeoElement geo);

    /** An element was renamed. */
    void e(GeoElement geo);

    /** A style property of an element changed. */
    void a(GeoElement geo, m property);

    /** The selection highlight of an element changed. */
    void a(s geo);

    /** The tool mode changed. */
    void a(int mode, ao source);

    /** Elements to edit from the input bar. */
    void a(GeoElement[] geos);

    /** Repaint. */
    void d();

    /** Reset (after loading a file). */
    void e();

    /** The construction was cleared. */
    void f();

    /** Start of a batch of updates. */
    void i();

    /** End of a batch of updates. */
    void j();
}
