// Stand-in for the maker's kernel: an integer point, a = first, b = second coordinate
// (org.obnenex.common.a.r).
package org.obnenex.common.a;

public class r {

    public int a;
    public int b;

    public r(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
