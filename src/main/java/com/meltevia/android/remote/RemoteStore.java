package com.meltevia.android.remote;

import com.meltevia.android.main.AppA;
import com.meltevia.android.materials.api.client.MaterialsClient;
import com.meltevia.android.materials.api.client.ModelsCallback;

import org.json.JSONArray;
import org.obnenex.common.move.ggtapi.models.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a material on the server, as a new material of the signed-in user.
 */
public class RemoteStore {

    private final MaterialsClient client = new MaterialsClient();
    private final AppA app;

    public RemoteStore(AppA app) {
        this.app = app;
    }

    /**
     * Uploads the model (with its file); the callback gets the server's material.
     */
    public void save(final h model, ModelsCallback callback) {
        // The token is read on the calling thread before the request runs.
        final String token = app.bw().getToken();
        client.execute(new MaterialsClient.Call<List<h>>() {
            @Override
            public List<h> run() throws Exception {
                JSONArray answer = client.request("POST", "api/materials",
                        MaterialsClient.toJson(model, 0), token).getJSONArray("materials");
                List<h> list = new ArrayList<>();
                for (int i = 0; i < answer.length(); i++) {
                    // Every material in the answer is passed on; an empty answer means onNoResult.
                    list.add(MaterialsClient.toMaterial(answer.getJSONObject(i)));
                }
                return list;
            }
        }, new MaterialLoader.ListResult(callback));
    }
}
