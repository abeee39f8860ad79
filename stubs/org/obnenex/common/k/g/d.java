// Stand-in for the maker's kernel: the platform factory the app implements
// (org.obnenex.common.k.g.d, FactoryProvider): factories of views, tools and listeners, and the
// clock in milliseconds.
package org.obnenex.common.k.g;

public abstract class d {

    /** Factory of views. */
    public abstract org.obnenex.common.p.q a();

    /** Factory of tools. */
    public abstract org.obnenex.common.p.an b();

    /** Factory of listeners. */
    public abstract org.obnenex.common.p.ag c();

    /** Current time in milliseconds. */
    public abstract double d();
}
