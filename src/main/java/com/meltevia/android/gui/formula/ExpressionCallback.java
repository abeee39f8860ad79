package com.meltevia.android.gui.formula;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Runs once the negatable dialog's value was evaluated: with a number, the first point is turned
 * around the second by it, in degrees, through the graphics view's controller.
 */
final class ExpressionCallback implements org.obnenex.common.p.b_2<Boolean> {

    final NegatableInputDialog dialog;
    final org.obnenex.common.kernel.aa kernel;
    final org.obnenex.common.kernel.m.x[] points;
    final org.obnenex.common.h.a.a.a_2 processor;

    ExpressionCallback(NegatableInputDialog dialog, org.obnenex.common.kernel.aa kernel,
            org.obnenex.common.kernel.m.x[] points, org.obnenex.common.h.a.a.a_2 processor) {
        this.dialog = dialog;
        this.kernel = kernel;
        this.points = points;
        this.processor = processor;
    }

    /**
     * success is unboxed, so a null value throws NullPointerException.
     */
    @Override
    public void a(Boolean success) {
        // Nothing is built without a number or without both points.
        if (success && points.length == 2 && points[0] instanceof GeoElement) {
            // Only the first point is checked with instanceof. The second one is passed on as it
            // is.
            GeoElement[] created = dialog.appSettings.view.h().a((GeoElement) points[0], processor.b,
                    points[1]);
            // The kernel call runs only when at least one element was created.
            if (created.length > 0) {
                kernel.j().e(true);
            }
        }
    }
}
