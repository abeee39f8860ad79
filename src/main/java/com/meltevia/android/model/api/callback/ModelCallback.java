package com.meltevia.android.model.api.callback;

import org.obnenex.common.move.ggtapi.models.j;

import java.util.List;

/**
 * Told the outcome of a sync step: the materials it concerned, each with its id and the time of
 * its last change.
 */
public interface ModelCallback {

    void onLoaded(List<j> items);

    void onError(Throwable error);
}
