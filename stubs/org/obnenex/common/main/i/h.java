// Stand-in for the maker's kernel: where a radius dialog's result is shown (org.obnenex.common.main.i.h).
package org.obnenex.common.main.i;

public class h {
}
