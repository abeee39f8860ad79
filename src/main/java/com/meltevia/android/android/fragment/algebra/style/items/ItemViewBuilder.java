/*
 * Contract for building an algebra row's item cell, rebinding it when the row's element changes,
 * and swapping the controller that its clicks report to.
 */
package com.meltevia.android.android.fragment.algebra.style.items;

import android.view.View;
import android.view.ViewGroup;

import com.meltevia.android.android.fragment.algebra.AlgebraControllerA;
import com.meltevia.android.android.fragment.algebra.AlgebraViewHolder;

import org.obnenex.common.kernel.geos.GeoElement;

public interface ItemViewBuilder {
    View createItemView(ViewGroup parent, GeoElement element, AlgebraViewHolder row);

    void updateItem(ViewGroup parent, GeoElement geo);

    void setController(AlgebraControllerA controller);
}
