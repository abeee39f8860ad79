package com.meltevia.android.main;

import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;

/**
 * Mode 6 (Clear): once the changes are saved or discarded, the construction is cleared and a new
 * file starts.
 */
final class SaveOnlyCallback implements org.obnenex.common.p.b_2<Boolean> {

    final MainController owner;

    SaveOnlyCallback(MainController owner) {
        this.owner = owner;
    }

    @Override
    public void a(Boolean saved) {
        owner.app.newConstruction();
        owner.state.model = new h(0, Material.a_2.ggb);
    }
}
