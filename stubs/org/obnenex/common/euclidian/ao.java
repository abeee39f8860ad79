// Stand-in for the maker's kernel: the common interface of graphics views
// (org.obnenex.common.euclidian.ao, EuclidianViewInterfaceCommon).
package org.obnenex.common.euclidian;

public interface ao {

    /** Shows or hides both axes; true when something changed. */
    boolean l(boolean show);

    /** Shows or hides the grid; true when something changed. */
    boolean j(boolean show);
}
