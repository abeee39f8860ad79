// Stand-in for the maker's kernel: what the kernel's tools ask of the app's dialog manager when a
// tool needs a value typed in (App.getDialogManager()). The app shows its input dialogs; their
// results go back through the kernel's callbacks (main.j, k, l, m).
package org.obnenex.common.main;

import org.obnenex.common.euclidian.s;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.m.x;
import org.obnenex.common.p.b_2;

public interface ToolDialogs {

    /** Regular polygon: the number of vertices, for the side from first to second. */
    void showNumberInputDialogRegularPolygon(s view, x first, x second);

    /** Segment with given length: the length, from the start point. */
    void showNumberInputDialogSegmentFixed(s view, x start);

    /** Circle with centre and radius: the radius, around the centre. */
    void showNumberInputDialogCirclePointRadius(String title, s view, org.obnenex.common.main.i.h centre);

    /** Rotate around a point: the angle and its direction; elements[0] is the centre. */
    void showNumberInputDialogRotate(String title, s view, GeoElement[] elements,
            org.obnenex.common.main.i.e selection);

    /** A number, handed to the callback (e.g. the factor of a dilation). */
    void showNumberInputDialog(String title, b_2<bf> callback);

    /** The relation between two elements, a line each. */
    void showRelation(String title, String[] lines);
}
