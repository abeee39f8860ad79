// Stand-in for the maker's kernel: marks an input field of the GUI (org.obnenex.common.h.d.b_2).
package org.obnenex.common.h.d;

public interface b_2 {
}
