// Stand-in for the maker's kernel: the base of the app's view (org.obnenex.common.h.e.a_2).
package org.obnenex.common.h.e;

public class a_2 {
}
