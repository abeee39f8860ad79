// Stand-in for the maker's kernel: a mutable boolean holder (org.obnenex.common.p.ao.a_2).
package org.obnenex.common.p.ao;

public class a_2 {

    public boolean a;
}
