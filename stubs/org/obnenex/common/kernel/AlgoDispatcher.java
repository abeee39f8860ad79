// Stand-in for the maker's kernel: builds elements for tools (AlgoDispatcher, app.T.au()). The
// stand-in's construction has no segments; "segment with given length" gives its end point.
package org.obnenex.common.kernel;

import org.obnenex.common.kernel.export.DoubleValue;
import org.obnenex.common.kernel.export.ExpressionNode;
import org.obnenex.common.kernel.export.VectorValue;
import org.obnenex.common.kernel.geos.GeoElement;
import org.obnenex.common.kernel.geos.GeoPoint;
import org.obnenex.common.kernel.geos.bf;
import org.obnenex.common.kernel.m.x;
import org.obnenex.common.plugin.Operation;

public class AlgoDispatcher {

    private final Kernel kernel;

    AlgoDispatcher(Kernel kernel) {
        this.kernel = kernel;
    }

    /**
     * End point of a segment of the given length starting at the point, to the right of it;
     * labels may be null for automatic ones.
     */
    public GeoElement[] a(String[] labels, x start, bf length) {
        if (!(start instanceof GeoElement) || !(length instanceof GeoElement)) {
            return null;
        }
        GeoElement a = (GeoElement) start;
        GeoElement len = (GeoElement) length;
        ExpressionNode def = new ExpressionNode(kernel, a, Operation.PLUS,
                new VectorValue(kernel, len, new DoubleValue(kernel, 0)));
        GeoPoint end = new GeoPoint(kernel, Double.NaN, Double.NaN);
        end.setDefinition(def);
        String label = labels != null && labels.length > 0 ? labels[0] : null;
        return new GeoElement[] {kernel.addElement(end, label)};
    }
}
