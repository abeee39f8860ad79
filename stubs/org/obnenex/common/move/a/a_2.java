// Stand-in for the maker's kernel: an event of the online services (org.obnenex.common.move.a.a_2, BaseEvent).
package org.obnenex.common.move.a;

public abstract class a_2 {
}
