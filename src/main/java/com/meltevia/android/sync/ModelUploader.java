package com.meltevia.android.sync;

import com.meltevia.android.main.AppA;
import com.meltevia.android.materials.api.client.MaterialsClient;
import com.meltevia.android.materials.api.client.ModelsCallback;
import com.meltevia.android.model.api.callback.ModelCallback;

import org.json.JSONArray;
import org.obnenex.common.move.ggtapi.models.h;
import org.obnenex.common.move.ggtapi.models.j;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the materials saved on the device to the signed-in user's account on the server.
 */
public class ModelUploader {

    protected SyncTaskQueue accountStore;
    protected AppA app;
    private final MaterialsClient client = new MaterialsClient();

    protected ModelUploader() {
    }

    /**
     * Uploads every saved material of the user (or of nobody) that is new or changed since it was
     * last synced; one that the server no longer has goes up as a new one. The saved copies then
     * carry their server ids, and the callback gets the uploaded materials.
     *
     * @param serverItems the user's materials on the server
     */
    public void upload(final List<j> serverItems, final ModelCallback callback) {
        // Token and user id are read once, before the loop, so every upload in this run uses them.
        final String token = app.bw().getToken();
        final int userId = app.bw().b().c();
        client.execute(new MaterialsClient.Call<List<j>>() {
            @Override
            public List<j> run() throws Exception {
                List<j> uploaded = new ArrayList<>();
                for (h local : accountStore.getMaterials()) {
                    // A material belonging to another user is skipped. h 0 belongs to nobody and
                    // is taken over by this user.
                    if (local.h != 0 && local.h != userId) {
                        continue;
                    }
                    // A material that the server list lacks is sent with id 0, as a new one.
                    boolean onServer = local.a > 0 && contains(serverItems, local.a);
                    // Sent only when E is above D. For example, with E = 120 and D = 100 it goes
                    // up, but with E = 100 and D = 100 it is skipped.
                    if (onServer && local.E <= local.D) {
                        continue;
                    }
                    h stored = send(local, onServer ? local.a : 0, token);
                    // Setting D to E means the next run skips this material until E grows again.
                    stored.D = stored.E;
                    stored.h = userId;
                    // A failed send throws before this, so that copy keeps its old fields.
                    // Materials replaced earlier in the run stay replaced.
                    accountStore.replace(accountStore.find(local), stored);
                    uploaded.add(new j(stored.a, stored.E));
                }
                // The time is stored in seconds. For example, 1500000000123 ms becomes 1500000000.
                app.setLastSyncTime(System.currentTimeMillis() / 1000);
                return uploaded;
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

    /**
     * Uploads the model as the new version of the server's material (a new material when the item
     * has no id).
     *
     * @param serverTime when the server's version last changed, in seconds
     */
    public void upload(final h model, final j item, long serverTime,
            final ModelsCallback callback) {
        final String token = app.bw().getToken();
        client.execute(new MaterialsClient.Call<List<h>>() {
            @Override
            public List<h> run() throws Exception {
                List<h> list = new ArrayList<>();
                list.add(send(model, item.a, token));
                return list;
            }
        }, new MaterialsClient.Result<List<h>>() {
            @Override
            public void onResult(List<h> value) {
                callback.onModelsLoaded(value);
            }

            @Override
            public void onError(Throwable error) {
                callback.onError(error);
            }
        });
    }

    private h send(h model, int id, String token) throws Exception {
        JSONArray answer = client.request("POST", "api/materials",
                MaterialsClient.toJson(model, id), token).getJSONArray("materials");
        // Only the first material of the answer is used.
        return MaterialsClient.toMaterial(answer.getJSONObject(0));
    }

    private static boolean contains(List<j> items, int id) {
        // A null list contains nothing, so every material is sent as new.
        if (items != null) {
            for (j item : items) {
                if (item.a == id) {
                    return true;
                }
            }
        }
        return false;
    }
}
