package com.meltevia.android.materials.api.client;

import org.obnenex.common.move.ggtapi.models.h;

import java.util.List;

/**
 * Told the outcome of loading or storing materials, on the main thread.
 */
public interface ModelsCallback {

    void onModelsLoaded(List<h> models);

    /** Nothing was found. */
    void onNoResult();

    /**
     * UploadCallback passes this and the other two calls on unchanged.
     */
    void onError(Throwable error);
}
