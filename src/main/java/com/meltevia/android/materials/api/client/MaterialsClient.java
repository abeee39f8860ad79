/*
 * HTTP client for the materials server, with helpers to convert materials to and from JSON.
 * request runs one blocking call against the base URL from a system property. execute runs any
 * Call on a shared worker pool and reports its outcome on the main thread unless its ApiRequest
 * was cancelled. toMaterial and toJson map between server JSON and the material classes, falling
 * back to defaults for missing fields.
 */
package com.meltevia.android.materials.api.client;

import android.os.Handler;
import android.os.Looper;

import com.meltevia.android.api.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;
import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Talks to the materials and accounts server. Its address is the setting {@value #SERVER_SETTING}
 * (a system property); without it, every request fails.
 */
public class MaterialsClient {

    /** Name of the setting that holds the server's base URL. */
    public static final String SERVER_SETTING = "obnenex.server";

    /** Work done off the main thread. */
    public interface Call<T> {
        /**
         * Any exception thrown here is handed to Result.onError by execute.
         */
        T run() throws Exception;
    }

    /** Told the outcome of a call, on the main thread. */
    public interface Result<T> {
        void onResult(T value);

        void onError(Throwable error);
    }

    /** The server answered with an error code. */
    public static final class HttpError extends IOException {
        /**
         * The HTTP status, for example 404 when the server reports the path as not found.
         */
        public final int code;

        HttpError(int code, String path) {
            super("HTTP " + code + " for " + path);
            this.code = code;
        }
    }

    /**
     * Shared by all clients. Idle threads are reused, and the threads are daemons, so they never
     * keep the process alive.
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "materials-client");
                    t.setDaemon(true);
                    return t;
                }
            });
    /**
     * Bound to the main looper, so every posted result runs on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * @return the server's base URL, ending with "/", or null when none is set
     */
    public static String getServerUrl() {
        String url = System.getProperty(SERVER_SETTING);
        // A missing or blank value gives null, which request turns into an IOException.
        if (url == null || url.trim().isEmpty()) {
            return null;
        }
        url = url.trim();
        // For example, a value of "  srv " becomes "srv/", and "srv/" stays as it is.
        return url.endsWith("/") ? url : url + "/";
    }

    /**
     * Sends a request and reads the JSON answer, on the calling thread.
     *
     * @param method GET or POST
     * @param path path under the server's base URL, with its query
     * @param body JSON to send, or null
     * @param token sign-in token of the user, or null
     */
    public JSONObject request(String method, String path, JSONObject body, String token)
            throws IOException {
        String base = getServerUrl();
        if (base == null) {
            throw new IOException("no materials server set (" + SERVER_SETTING + ")");
        }
        // path is appended right after the trailing "/" of the base, so a path starting with "/"
        // would give a double slash.
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod(method);
            // The connection times out after 10 seconds and reading after 20 seconds, each then
            // failing with an IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream out = connection.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                // The body is written as UTF-8 and the stream closed before the response code is
                // read.
                out.close();
            }
            int code = connection.getResponseCode();
            // Any status of 400 or above becomes an HttpError, and the response body is not read.
            if (code >= 400) {
                throw new HttpError(code, path);
            }
            InputStream in = connection.getInputStream();
            try {
                // The whole body is read into memory first. An answer that is not a JSON object is
                // turned into an IOException.
                return new JSONObject(new String(readAll(in), "UTF-8"));
            } catch (JSONException e) {
                throw new IOException("bad answer for " + path, e);
            } finally {
                in.close();
            }
        } catch (FileNotFoundException e) {
            // A FileNotFoundException raised anywhere in the try is reported as a 404 HttpError.
            throw new HttpError(HttpURLConnection.HTTP_NOT_FOUND, path);
        } finally {
            // Runs on success and on every failure, after the input stream is closed.
            connection.disconnect();
        }
    }

    /**
     * Runs the call on a worker thread and hands its outcome to the result on the main thread,
     * unless the request was cancelled.
     */
    public <T> ApiRequest execute(final Call<T> call, final Result<T> result) {
        final ApiRequest request = new ApiRequest();
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                T value = null;
                Throwable error = null;
                try {
                    // Catches Throwable, so errors as well as exceptions end in onError rather
                    // than on the worker thread.
                    value = call.run();
                } catch (Throwable e) {
                    error = e;
                }
                final T v = value;
                final Throwable err = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked on the main thread just before delivery, so a request cancelled
                        // after the post is still not reported. The call itself always runs to the
                        // end.
                        if (request.isCancelled()) {
                            return;
                        }
                        if (err != null) {
                            result.onError(err);
                        } else {
                            result.onResult(v);
                        }
                    }
                });
            }
        });
        return request;
    }

    /**
     * A material of the server's answer.
     */
    public static h toMaterial(JSONObject json) {
        Material.a_2 type;
        try {
            // A missing type reads as "ggb"; an unknown one, such as "foo", makes valueOf throw
            // and also gives ggb.
            type = Material.a_2.valueOf(json.optString("type", "ggb"));
        } catch (IllegalArgumentException e) {
            type = Material.a_2.ggb;
        }
        // Without an id, the material gets 0.
        h material = new h(json.optInt("id", 0), type);
        material.b = json.optString("title", "");
        material.g = json.optString("author", "");
        material.h = json.optInt("authorId", 0);
        material.e = json.optLong("modified", 0);
        // Starts out equal to the modified time read just above.
        material.E = material.e;
        material.T = json.optString("key", null);
        material.o = json.optString("thumbnail", null);
        material.m = json.optString("url", null);
        material.appName = json.optString("app", "");
        // A missing "file" key leaves C as the constructor left it instead of overwriting it.
        if (json.has("file")) {
            material.C = json.optString("file", null);
        }
        return material;
    }

    /**
     * The material as the server takes it: id (0 for a new one), title, type and the file.
     */
    public static JSONObject toJson(Material material, int id) throws IOException {
        try {
            // A null type is sent as "ggb" and a null file as an empty string.
            return new JSONObject().put("id", id).put("title", material.b)
                    .put("type", material.c == null ? "ggb" : material.c.name())
                    .put("file", material.C == null ? "" : material.C);
        } catch (JSONException e) {
            // A JSON failure is wrapped, so callers handle only IOException.
            throw new IOException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        // Reads in 8 KB chunks until read returns -1 at the end of the stream.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
