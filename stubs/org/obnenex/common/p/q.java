// Stand-in for the maker's kernel: the platform's factory of views (org.obnenex.common.p.q);
// the app subclasses it. The stand-in kernel needs nothing from it.
package org.obnenex.common.p;

public abstract class q {
}
