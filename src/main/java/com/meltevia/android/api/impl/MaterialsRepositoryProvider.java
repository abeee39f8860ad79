/*
 * Serves materials through one repository per app: each method wraps its work in a
 * MaterialsClient.Call, pairs it with a Result adapter, and returns the handle that client.execute
 * gives back. loadAll reads only the files saved on the device, loadFeatured reads the server
 * through read, and search merges both. load asks the sync endpoint, with the signed-in user's
 * token, for ids and change times. List answers pass through ListResult, which turns an empty list
 * into an empty result.
 */
package com.meltevia.android.api.impl;

import android.content.Context;

import com.meltevia.android.api.ApiRequest;
import com.meltevia.android.api.MaterialsRepository;
import com.meltevia.android.main.AppA;
import com.meltevia.android.main.AppProvider;
import com.meltevia.android.materials.api.client.MaterialsClient;
import com.meltevia.android.model.api.callback.MaterialListCallback;
import com.meltevia.android.model.api.callback.ModelCallback;
import com.meltevia.android.sync.SyncTaskQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;
import org.obnenex.common.move.ggtapi.models.j;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The materials repository of the app: the files saved on the device, and the server's materials.
 * A search finds both: a server material that is also saved here is marked as stored offline (n)
 * and carries its local id, and matching saved files the server has not got are listed too.
 */
public final class MaterialsRepositoryProvider implements MaterialsRepository {

    /**
     * Shared repository, replaced by getInstance whenever a context of another app asks for it.
     */
    private static MaterialsRepositoryProvider instance;

    private final AppA app;
    private final SyncTaskQueue localStore;
    private final MaterialsClient client = new MaterialsClient();

    private MaterialsRepositoryProvider(Context context) {
        this.app = AppProvider.getApp(context);
        this.localStore = SyncTaskQueue.getInstance(context);
    }

    /**
     * @return the repository of the app that the context belongs to
     */
    public static synchronized MaterialsRepository getInstance(Context context) {
        AppA app = AppProvider.getApp(context);
        // Compares app identity, so a context of a different AppA gets a new repository whose
        // local store and token come from that app.
        if (instance == null || instance.app != app) {
            instance = new MaterialsRepositoryProvider(context);
        }
        return instance;
    }

    /**
     * The materials saved on the device.
     */
    @Override
    public ApiRequest loadAll(MaterialListCallback callback) {
        return client.execute(new MaterialsClient.Call<List<Material>>() {
            @Override
            public List<Material> run() {
                // getMaterials gives a List<h>, and copying it into a new List<Material> widens
                // the element type for the result.
                return new ArrayList<Material>(localStore.getMaterials());
            }
        }, new ListResult(callback));
    }

    @Override
    public ApiRequest search(final String query, MaterialListCallback callback) {
        return client.execute(new MaterialsClient.Call<List<Material>>() {
            @Override
            public List<Material> run() throws Exception {
                List<h> saved = localStore.getMaterials();
                List<Material> list = new ArrayList<>();
                // A server failure is held rather than thrown, so saved files can still match when
                // the server cannot be reached.
                IOException failure = null;
                try {
                    list.addAll(read("api/search?q=" + URLEncoder.encode(query, "UTF-8")));
                } catch (IOException e) {
                    failure = e;
                }
                for (Material material : list) {
                    for (h copy : saved) {
                        // Only positive ids link, so a saved copy with id 0 or less never claims a
                        // server material; for example, server id 42 and a saved copy with a=42
                        // and G=7 give n=true and G=7.
                        if (copy.a > 0 && copy.a == material.a) {
                            material.n = true;
                            material.G = copy.G;
                        }
                    }
                }
                // Both sides are lowercased, so the title match ignores case.
                String lower = query.toLowerCase();
                for (h copy : saved) {
                    boolean listed = false;
                    for (Material material : list) {
                        // Matching on G skips saved copies already linked above, since linking
                        // copied their G onto the server material.
                        listed |= material.G == copy.G;
                    }
                    // For the query "area", an unlinked saved copy titled "Circle Area" is added
                    // after the server results.
                    if (!listed && copy.b.toLowerCase().contains(lower)) {
                        list.add(copy);
                    }
                }
                // The held failure surfaces only when nothing matched at all; with any match, the
                // list is returned instead.
                if (list.isEmpty() && failure != null) {
                    throw failure;
                }
                return list;
            }
        }, new ListResult(callback));
    }

    @Override
    public ApiRequest loadFeatured(MaterialListCallback callback) {
        return client.execute(new MaterialsClient.Call<List<Material>>() {
            @Override
            public List<Material> run() throws Exception {
                return read("api/featured");
            }
        }, new ListResult(callback));
    }

    @Override
    public ApiRequest load(final ModelCallback callback) {
        // The token is read when the request is made, not when the call runs.
        final String token = app.bw().getToken();
        return client.execute(new MaterialsClient.Call<List<j>>() {
            @Override
            public List<j> run() throws Exception {
                JSONArray items = client.request("GET", "api/sync", null, token)
                        .getJSONArray("items");
                List<j> list = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    JSONObject item = items.getJSONObject(i);
                    // Each item needs an id, or getInt throws; a missing modified time counts as
                    // 0.
                    list.add(new j(item.getInt("id"), item.optLong("modified", 0)));
                }
                return list;
            }
        }, new MaterialsClient.Result<List<j>>() {
            @Override
            public void onResult(List<j> value) {
                callback.onLoaded(value);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    private List<Material> read(String path) throws Exception {
        // Server lists are read without a token, and the answer must hold a materials array.
        JSONArray answer = client.request("GET", path, null, null).getJSONArray("materials");
        List<Material> list = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            list.add(MaterialsClient.toMaterial(answer.getJSONObject(i)));
        }
        return list;
    }

    /** Hands a list to the callback, an empty one as an empty result. */
    private static final class ListResult implements MaterialsClient.Result<List<Material>> {
        private final MaterialListCallback callback;

        ListResult(MaterialListCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(List<Material> value) {
            // An empty list goes to onEmptyResult, so onMaterialsLoaded is never given an empty
            // one.
            if (value.isEmpty()) {
                callback.onEmptyResult();
            } else {
                callback.onMaterialsLoaded(value);
            }
        }

        @Override
        public void onError(Throwable error) {
            callback.onError(error);
        }
    }
}
