package com.meltevia.android.api;

import com.meltevia.android.model.api.callback.MaterialListCallback;
import com.meltevia.android.model.api.callback.ModelCallback;

/**
 * The materials of the materials server, with the user's own ones saved on the device. Each
 * request answers its callback on the main thread.
 */
public interface MaterialsRepository {

    /** All materials. */
    ApiRequest loadAll(MaterialListCallback callback);

    /** The materials whose title holds the query. */
    ApiRequest search(String query, MaterialListCallback callback);

    /** The featured materials. */
    ApiRequest loadFeatured(MaterialListCallback callback);

    /** The signed-in user's materials on the server, with the time of their last change. */
    ApiRequest load(ModelCallback callback);
}
