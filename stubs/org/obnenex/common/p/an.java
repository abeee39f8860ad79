// Stand-in for the maker's kernel: the platform's factory of tools (org.obnenex.common.p.an);
// the app subclasses it. The stand-in kernel needs nothing from it.
package org.obnenex.common.p;

public abstract class an {
}
