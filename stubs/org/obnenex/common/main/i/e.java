// Stand-in for the maker's kernel: the elements a tool dialog works on (org.obnenex.common.main.i.e).
package org.obnenex.common.main.i;

public class e {
}
