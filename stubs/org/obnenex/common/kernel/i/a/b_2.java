// Stand-in for the maker's kernel: the filter of commands allowed during an exam
// (org.obnenex.common.kernel.i.a.b_2). The stand-in allows every command, so it holds nothing.
package org.obnenex.common.kernel.i.a;

public class b_2 {
}
