// Stand-in for the maker's kernel: the event "the user signed out" (org.obnenex.common.move.ggtapi.a.a_2, LogOutEvent).
package org.obnenex.common.move.ggtapi.a;

public class a_2 extends org.obnenex.common.move.a.a_2 {
}
