/*
 * Supplies the actions for an algebra item's popup menu and fills the inherited menu with them.
 * initItems builds the fixed delete, settings and duplicate list. createMenu chooses the item list
 * for the given element and then populates the menu from it, so getItems reflects the most recent
 * createMenu call. allItems stays null until initItems runs, so calling createMenu with a non-null
 * element before that throws NullPointerException from the ArrayList copy.
 */
package com.meltevia.android.android.fragment.algebra.menu;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;

import com.meltevia.android.android.fragment.MenuPopulator;
import com.meltevia.android.android.fragment.algebra.actions.ElementAction;
import com.meltevia.android.android.fragment.algebra.actions.DeleteAction;
import com.meltevia.android.android.fragment.algebra.actions.DuplicateAction;
import com.meltevia.android.android.fragment.algebra.actions.SettingsAction;
import com.meltevia.android.main.AppA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.obnenex.common.kernel.geos.GeoElement;

/**
 * Algebra item menu: without a {@link GeoElement} only the settings item is offered,
 * with one all items are offered.
 */
public class DefaultMenuProvider extends MenuPopulator<ElementAction> implements MenuProvider {

    /**
     * Fixed-size list from Arrays.asList, copied into a new ArrayList on each non-null update so
     * later changes to items leave it untouched.
     */
    private List<ElementAction> allItems;

    public DefaultMenuProvider(Context context, AppA app) {
        super(context, app);
    }

    @Override
    public final void initItems() {
        allItems = Arrays.<ElementAction>asList(
                new DeleteAction(),
                new SettingsAction(),
                new DuplicateAction()
        );
    }

    @Override
    public final List<ElementAction> getItems() {
        // Returns the list chosen by the latest updateItems; before any createMenu it is whatever
        // the inherited items field holds.
        return items;
    }

    @Override
    public final MenuBuilder createMenu(GeoElement geoElement) {
        updateItems(geoElement);
        populateMenu(menu, items);
        return menu;
    }

    protected void updateItems(GeoElement geoElement) {
        if (geoElement == null) {
            // A null element offers only a fresh SettingsAction, separate from the instance in
            // allItems.
            items = new ArrayList<>();
            items.add(new SettingsAction());
        } else {
            items = new ArrayList<>(allItems);
        }
    }
}
