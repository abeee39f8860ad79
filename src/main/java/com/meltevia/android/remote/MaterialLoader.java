/*
 * Fetches a material either by an HTTP GET through MaterialsClient or from the local
 * SyncTaskQueue, and reports the outcome through a ModelsCallback. Both paths build a list inside
 * a MaterialsClient.Call handed to client.execute. ListResult turns that list into onModelsLoaded
 * or onNoResult. load picks the path from the model's fields; loadOffline can also be called
 * directly.
 */
package com.meltevia.android.remote;

import com.meltevia.android.materials.api.client.MaterialsClient;
import com.meltevia.android.materials.api.client.ModelsCallback;
import com.meltevia.android.sync.SyncTaskQueue;

import org.json.JSONArray;
import org.obnenex.common.move.ggtapi.models.h;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads a material with its file: from the server when it has a server id or key, else from the
 * copy saved on the device.
 */
public class MaterialLoader {

    /**
     * One client per loader, used both to send the request and to run each call through execute.
     */
    private final MaterialsClient client = new MaterialsClient();
    private final SyncTaskQueue localStore;

    public MaterialLoader(SyncTaskQueue localStore) {
        this.localStore = localStore;
    }

    /**
     * Loads the model from the server (by id, else by key), or its saved copy when it has neither;
     * a model the server does not have gets onNoResult.
     */
    public void load(final h model, final ModelsCallback callback) {
        // A positive model.a wins, as its decimal string; else a non-empty model.T; else null. For
        // a = 42 the path is api/materials/42; for a = 0 and T = "x1" it is api/materials/x1; a =
        // 0 with T empty goes offline.
        final String id = model.a > 0 ? String.valueOf(model.a)
                : model.T != null && !model.T.isEmpty() ? model.T : null;
        if (id == null) {
            loadOffline(model, callback);
            return;
        }
        client.execute(new MaterialsClient.Call<List<h>>() {
            @Override
            public List<h> run() throws Exception {
                List<h> list = new ArrayList<>();
                try {
                    // Every object in the answer's materials array becomes one entry, so an empty
                    // array also ends in onNoResult.
                    JSONArray answer = client.request("GET", "api/materials/" + id, null, null)
                            .getJSONArray("materials");
                    for (int i = 0; i < answer.length(); i++) {
                        h loaded = MaterialsClient.toMaterial(answer.getJSONObject(i));
                        // The requested model's G is carried over to each loaded one, overriding
                        // whatever toMaterial set.
                        loaded.G = model.G;
                        list.add(loaded);
                    }
                } catch (MaterialsClient.HttpError e) {
                    // A 404 leaves the list empty, so the callback gets onNoResult; any other HTTP
                    // status is rethrown out of run.
                    if (e.code != HttpURLConnection.HTTP_NOT_FOUND) {
                        throw e;
                    }
                }
                return list;
            }
        }, new ListResult(callback));
    }

    /**
     * Loads the copy of the model saved on the device.
     */
    public void loadOffline(final h model, final ModelsCallback callback) {
        client.execute(new MaterialsClient.Call<List<h>>() {
            @Override
            public List<h> run() {
                List<h> list = new ArrayList<>();
                // find locates the stored entry for the model and load reads it; a null result
                // leaves the list empty and leads to onNoResult.
                h saved = localStore.load(localStore.find(model));
                if (saved != null) {
                    list.add(saved);
                }
                return list;
            }
        }, new ListResult(callback));
    }

    /** Hands a list to the callback, an empty one as no result. */
    static final class ListResult implements MaterialsClient.Result<List<h>> {
        private final ModelsCallback callback;

        ListResult(ModelsCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(List<h> value) {
            // An empty list from either path means nothing was found.
            if (value.isEmpty()) {
                callback.onNoResult();
            } else {
                callback.onModelsLoaded(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            callback.onError(error);
        }
    }
}
