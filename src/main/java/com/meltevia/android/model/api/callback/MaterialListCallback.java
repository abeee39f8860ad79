package com.meltevia.android.model.api.callback;

import org.obnenex.common.move.ggtapi.models.Material;

import java.util.List;

/**
 * Told the outcome of a request for a list of materials.
 */
public interface MaterialListCallback {

    /**
     * An empty result has its own call, onEmptyResult.
     */
    void onMaterialsLoaded(List<Material> materials);

    /** The request found no material. */
    void onEmptyResult();

    void onError(Throwable error);
}
