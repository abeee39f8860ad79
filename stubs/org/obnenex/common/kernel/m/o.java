// Stand-in for the maker's kernel: a direction-giving element such as a line or vector
// (org.obnenex.common.kernel.m.o). The stand-in's construction has no such element.
package org.obnenex.common.kernel.m;

public interface o extends s {
}
