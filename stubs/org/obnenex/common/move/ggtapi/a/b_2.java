// Stand-in for the maker's kernel: the event "sign-in failed or the session ended"
// (org.obnenex.common.move.ggtapi.a.b_2, StayLoggedOutEvent).
package org.obnenex.common.move.ggtapi.a;

public class b_2 extends org.obnenex.common.move.a.a_2 {
}
