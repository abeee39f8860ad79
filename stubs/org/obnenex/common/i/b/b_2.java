// Stand-in for the maker's kernel: a split pane of a perspective (org.obnenex.common.i.b.b_2):
// its location, divider position and orientation.
package org.obnenex.common.i.b;

public class b_2 {

    public final String location;
    public final double divider;
    public final int orientation;

    public b_2(String location, double divider, int orientation) {
        this.location = location;
        this.divider = divider;
        this.orientation = orientation;
    }
}
