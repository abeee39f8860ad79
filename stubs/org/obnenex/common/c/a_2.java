// Stand-in for the maker's kernel: services shared by the platforms (org.obnenex.common.c.a_2).
package org.obnenex.common.c;

public abstract class a_2 {
}
