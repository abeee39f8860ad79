// Stand-in for the maker's kernel: the state of an algebra view's list
// (org.obnenex.common.h.l.a.j). Until the view is attached (a == false) additions wait in d and
// removals in e; b and c ask for a full refresh.
package org.obnenex.common.h.l.a;

import java.util.ArrayList;

import org.obnenex.common.kernel.geos.GeoElement;

public class j {

    /** Whether the view is attached and receives changes. */
    public boolean a;
    /** A refresh of the whole list is needed. */
    public boolean b;
    /** The list was cleared while detached. */
    public boolean c;
    /** Additions waiting for the view. */
    public final ArrayList<GeoElement> d = new ArrayList<>();
    /** Removals waiting for the view. */
    public final ArrayList<GeoElement> e = new ArrayList<>();

    /** Whether the view is attached. */
    public boolean a() {
        return a;
    }

    /**
     * Attaches the view: hands it the clear, the removals and then the additions made while it
     * was detached, then repaints it.
     */
    public void attach(org.obnenex.common.kernel.g.a_2 view) {
        a = true;
        ArrayList<GeoElement> removes = new ArrayList<>(e);
        ArrayList<GeoElement> adds = new ArrayList<>(new java.util.LinkedHashSet<>(d));
        d.clear();
        e.clear();
        if (c) {
            view.f();
        }
        for (GeoElement geo : removes) {
            view.b(geo);
        }
        for (GeoElement geo : adds) {
            view.a(geo);
        }
        view.d();
        b = false;
        c = false;
    }
}
