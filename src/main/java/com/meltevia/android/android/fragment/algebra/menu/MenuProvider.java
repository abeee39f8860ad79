/*
 * Contract for an algebra item's menu: createMenu builds the menu for an element, and getItems
 * exposes the matching actions.
 */
package com.meltevia.android.android.fragment.algebra.menu;

import android.support.v7.view.menu.MenuBuilder;

import java.util.List;

import org.obnenex.common.kernel.geos.GeoElement;

import com.meltevia.android.android.fragment.algebra.actions.ElementAction;

/**
 * Algebra item menu provider
 */
public interface MenuProvider {
    List<ElementAction> getItems();

    MenuBuilder createMenu(GeoElement geoElement);
}
