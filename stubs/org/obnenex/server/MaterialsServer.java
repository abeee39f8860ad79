// Stand-in for the materials and accounts server (outside code that can't be had): a small HTTP
// server on a loopback port, in the same JVM. It keeps the materials in a folder (<id>.ggb and
// <id>.properties), answers search, the featured list, a material by id or key, uploads, the
// user's list for syncing and the user of a sign-in token, and serves a plain sign-in page.
// The app finds it through the system property "obnenex.server" (its url()).
package org.obnenex.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class MaterialsServer implements HttpHandler {

    /** A user the server knows. */
    static final class User {
        final int id;
        final String name;
        final String password;
        final String token;

        User(String token, int id, String name, String password) {
            this.token = token;
            this.id = id;
            this.name = name;
            this.password = password;
        }
    }

    private final File folder;
    private final HttpServer http;
    private final Map<String, User> users = new HashMap<>();

    private MaterialsServer(File folder) throws IOException {
        this.folder = folder;
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot make " + folder);
        }
        readUsers(new File(folder, "users.properties"));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this);
        http.start();
    }

    /**
     * Starts a server on a free loopback port, keeping its materials in the folder.
     */
    public static MaterialsServer start(File folder) throws IOException {
        return new MaterialsServer(folder);
    }

    /** Base URL, ending with "/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a user, signed in by the token, or on the sign-in page by name and password. */
    public synchronized void addUser(String token, int id, String name, String password) {
        users.put(token, new User(token, id, name, password));
    }

    /** Stores a material of no user; returns its id. */
    public synchronized int addMaterial(String title, byte[] ggb, boolean featured) throws IOException {
        Properties p = new Properties();
        p.setProperty("title", title);
        p.setProperty("featured", String.valueOf(featured));
        return store(0, p, ggb, null);
    }

    /** The .ggb of a material, or null. */
    public synchronized byte[] getFile(int id) throws IOException {
        File f = new File(folder, id + ".ggb");
        return f.isFile() ? read(new FileInputStream(f)) : null;
    }

    /** The sharing key of a material (the id in its links). */
    public synchronized String getKey(int id) throws IOException {
        return readProperties(id).getProperty("key");
    }

    /** Ids of the stored materials. */
    public synchronized List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                String n = f.getName();
                if (n.endsWith(".properties") && n.matches("\\d+\\.properties")) {
                    ids.add(Integer.parseInt(n.substring(0, n.indexOf('.'))));
                }
            }
        }
        java.util.Collections.sort(ids);
        return ids;
    }

    // ------------------------------------------------------------------ requests

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            String method = ex.getRequestMethod();
            synchronized (this) {
                if (path.equals("/api/search")) {
                    String q = query.containsKey("q") ? query.get("q").toLowerCase() : "";
                    sendMaterials(ex, q, false);
                } else if (path.equals("/api/featured")) {
                    sendMaterials(ex, "", true);
                } else if (path.startsWith("/api/materials/") && "GET".equals(method)) {
                    sendMaterial(ex, path.substring("/api/materials/".length()));
                } else if (path.equals("/api/materials") && "POST".equals(method)) {
                    upload(ex);
                } else if (path.equals("/api/sync")) {
                    sendSyncList(ex);
                } else if (path.equals("/api/user")) {
                    sendUser(ex);
                } else if (path.startsWith("/thumbnails/")) {
                    sendThumbnail(ex, path.substring("/thumbnails/".length()).replace(".png", ""));
                } else if (path.equals("/user/signin/caller/tablet")) {
                    sendHtml(ex, 200, signInPage(""));
                } else if (path.equals("/user/signin") && "POST".equals(method)) {
                    signIn(ex);
                } else if (path.equals("/user/signin/success")) {
                    sendHtml(ex, 200, "<html><body><p>Signed in.</p></body></html>");
                } else if (path.equals("/user/back")) {
                    sendHtml(ex, 200, "<html><body><p>Back.</p></body></html>");
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes("UTF-8"));
                }
            }
        } catch (JSONException | RuntimeException e) {
            send(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes("UTF-8"));
        } finally {
            ex.close();
        }
    }

    private void sendMaterials(HttpExchange ex, String q, boolean featuredOnly) throws IOException,
            JSONException {
        JSONArray list = new JSONArray();
        for (int id : ids()) {
            Properties p = readProperties(id);
            if (featuredOnly && !Boolean.parseBoolean(p.getProperty("featured"))) {
                continue;
            }
            if (!p.getProperty("title", "").toLowerCase().contains(q)) {
                continue;
            }
            list.put(toJson(id, p, false));
        }
        sendJson(ex, 200, new JSONObject().put("materials", list));
    }

    private void sendMaterial(HttpExchange ex, String idOrKey) throws IOException, JSONException {
        for (int id : ids()) {
            Properties p = readProperties(id);
            if (idOrKey.equals(String.valueOf(id)) || idOrKey.equals(p.getProperty("key"))) {
                sendJson(ex, 200, new JSONObject().put("materials",
                        new JSONArray().put(toJson(id, p, true))));
                return;
            }
        }
        sendJson(ex, 404, new JSONObject().put("materials", new JSONArray()));
    }

    private void upload(HttpExchange ex) throws IOException, JSONException {
        User user = userOf(ex);
        if (user == null) {
            sendJson(ex, 401, new JSONObject().put("error", "unknown token"));
            return;
        }
        JSONObject body = new JSONObject(new String(read(ex.getRequestBody()), "UTF-8"));
        int id = body.optInt("id", 0);
        Properties p = new Properties();
        if (id > 0 && new File(folder, id + ".properties").isFile()) {
            p = readProperties(id);
            if (Integer.parseInt(p.getProperty("authorId", "0")) != user.id) {
                sendJson(ex, 403, new JSONObject().put("error", "not yours"));
                return;
            }
        } else {
            id = 0;
        }
        p.setProperty("title", body.optString("title", ""));
        p.setProperty("type", body.optString("type", "ggb"));
        p.setProperty("author", user.name);
        p.setProperty("authorId", String.valueOf(user.id));
        byte[] file = Base64.getDecoder().decode(body.optString("file", ""));
        id = store(id, p, file, null);
        sendJson(ex, 200, new JSONObject().put("materials",
                new JSONArray().put(toJson(id, readProperties(id), false))));
    }

    private void sendSyncList(HttpExchange ex) throws IOException, JSONException {
        User user = userOf(ex);
        if (user == null) {
            sendJson(ex, 401, new JSONObject().put("error", "unknown token"));
            return;
        }
        JSONArray items = new JSONArray();
        for (int id : ids()) {
            Properties p = readProperties(id);
            if (String.valueOf(user.id).equals(p.getProperty("authorId"))) {
                items.put(new JSONObject().put("id", id)
                        .put("modified", Long.parseLong(p.getProperty("modified", "0"))));
            }
        }
        sendJson(ex, 200, new JSONObject().put("items", items));
    }

    private void sendUser(HttpExchange ex) throws IOException, JSONException {
        User user = userOf(ex);
        if (user == null) {
            sendJson(ex, 401, new JSONObject().put("error", "unknown token"));
            return;
        }
        sendJson(ex, 200, new JSONObject().put("user", new JSONObject().put("id", user.id)
                .put("name", user.name).put("avatar", url() + "avatars/" + user.id + ".png")
                .put("profile", url() + "u/" + user.id).put("gender", "O")));
    }

    private void sendThumbnail(HttpExchange ex, String id) throws IOException {
        File f = new File(folder, id + ".ggb");
        byte[] png = null;
        if (id.matches("\\d+") && f.isFile()) {
            ZipInputStream zip = new ZipInputStream(new FileInputStream(f));
            try {
                ZipEntry e;
                while ((e = zip.getNextEntry()) != null) {
                    if (e.getName().equals("obnenex_thumbnail.png")) {
                        png = read(zip);
                        break;
                    }
                }
            } finally {
                zip.close();
            }
        }
        if (png == null) {
            send(ex, 404, "text/plain", "no thumbnail".getBytes("UTF-8"));
        } else {
            send(ex, 200, "image/png", png);
        }
    }

    private void signIn(HttpExchange ex) throws IOException {
        Map<String, String> form = parseQuery(new String(read(ex.getRequestBody()), "UTF-8"));
        for (User user : users.values()) {
            if (user.name.equals(form.get("name")) && user.password != null
                    && user.password.equals(form.get("password"))) {
                ex.getResponseHeaders().set("Location", url() + "user/signin/success?token="
                        + URLEncoder.encode(user.token, "UTF-8"));
                ex.sendResponseHeaders(302, -1);
                return;
            }
        }
        sendHtml(ex, 200, signInPage("Wrong name or password."));
    }

    private String signInPage(String message) {
        return "<html><body><h3>Sign in</h3><p>" + message + "</p>"
                + "<form method=\"post\" action=\"" + url() + "user/signin\">"
                + "<input name=\"name\" placeholder=\"Name\"/>"
                + "<input name=\"password\" type=\"password\" placeholder=\"Password\"/>"
                + "<input type=\"submit\" value=\"Sign in\"/></form>"
                + "<p><a href=\"" + url() + "user/back\">Back</a></p></body></html>";
    }

    // ------------------------------------------------------------------ storage

    private int store(int id, Properties p, byte[] ggb, String key) throws IOException {
        if (id <= 0) {
            List<Integer> ids = ids();
            id = ids.isEmpty() ? 1 : ids.get(ids.size() - 1) + 1;
            p.setProperty("key", key != null ? key : "m" + Integer.toString(id * 7919 + 1000, 36));
        }
        p.setProperty("modified", String.valueOf(System.currentTimeMillis() / 1000));
        FileOutputStream out = new FileOutputStream(new File(folder, id + ".ggb"));
        try {
            out.write(ggb);
        } finally {
            out.close();
        }
        out = new FileOutputStream(new File(folder, id + ".properties"));
        try {
            p.store(out, null);
        } finally {
            out.close();
        }
        return id;
    }

    private Properties readProperties(int id) throws IOException {
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(new File(folder, id + ".properties"));
        try {
            p.load(in);
        } finally {
            in.close();
        }
        return p;
    }

    private JSONObject toJson(int id, Properties p, boolean withFile) throws IOException,
            JSONException {
        JSONObject m = new JSONObject();
        m.put("id", id);
        m.put("title", p.getProperty("title", ""));
        m.put("type", p.getProperty("type", "ggb"));
        m.put("author", p.getProperty("author", ""));
        m.put("authorId", Integer.parseInt(p.getProperty("authorId", "0")));
        m.put("modified", Long.parseLong(p.getProperty("modified", "0")));
        m.put("key", p.getProperty("key", ""));
        m.put("thumbnail", url() + "thumbnails/" + id + ".png");
        m.put("url", url() + "m/" + p.getProperty("key", ""));
        m.put("app", p.getProperty("app", "graphing"));
        if (withFile) {
            m.put("file", Base64.getEncoder().encodeToString(getFile(id)));
        }
        return m;
    }

    private void readUsers(File file) throws IOException {
        if (!file.isFile()) {
            return;
        }
        Properties p = new Properties();
        FileInputStream in = new FileInputStream(file);
        try {
            p.load(in);
        } finally {
            in.close();
        }
        for (String token : p.stringPropertyNames()) {
            String[] parts = p.getProperty(token).split(",", 3);
            addUser(token, Integer.parseInt(parts[0].trim()), parts.length > 1 ? parts[1] : "",
                    parts.length > 2 ? parts[2] : null);
        }
    }

    // ------------------------------------------------------------------ helpers

    private User userOf(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        return users.get(auth.substring("Bearer ".length()).trim());
    }

    private static Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int code, JSONObject json) throws IOException {
        send(ex, code, "application/json", json.toString().getBytes("UTF-8"));
    }

    private static void sendHtml(HttpExchange ex, int code, String html) throws IOException {
        send(ex, code, "text/html; charset=utf-8", html.getBytes("UTF-8"));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(body);
            out.close();
        }
    }
}
