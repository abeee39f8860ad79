// Stand-in for the maker's kernel: a style bar of the graphics view (org.obnenex.common.euclidian.ak).
package org.obnenex.common.euclidian;

public interface ak {

    /** Updates the style bar from the selection. */
    void a();

    /** Shows or hides the style bar. */
    void a(boolean visible);

    /** Whether the style bar is shown. */
    boolean c();
}
