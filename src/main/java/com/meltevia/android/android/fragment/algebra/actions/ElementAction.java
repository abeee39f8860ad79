/*
 * Actions that act on one algebra element, run with the controller that owns the list.
 */
package com.meltevia.android.android.fragment.algebra.actions;

import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;

import org.obnenex.common.kernel.geos.GeoElement;

public interface ElementAction extends ActionBase {
    void execute(AlgebraControllerA controller, GeoElement element);
}
