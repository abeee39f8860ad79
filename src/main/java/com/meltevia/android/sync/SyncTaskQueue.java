package com.meltevia.android.sync;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Base64;

import com.meltevia.android.main.AppProvider;

import org.obnenex.common.move.ggtapi.models.Material;
import org.obnenex.common.move.ggtapi.models.h;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * The materials kept on the device: the auto-saved construction and the files the user saved,
 * waiting to be synced with the server. Each is a record of a .ggb file and its details, under an
 * id: the auto-save id, or the local id (G) of a saved file.
 */
public class SyncTaskQueue {

    /**
     * One store for the process, made again when asked with a different application context.
     */
    private static SyncTaskQueue instance;

    private final Context context;
    private final File folder;

    SyncTaskQueue(Context context) {
        this.context = context;
        // Each record is two files in the app's private files dir: <id>.ggb and <id>.properties.
        this.folder = new File(context.getFilesDir(), "materials");
    }

    /**
     * @return the store of the app that the context belongs to
     */
    public static synchronized SyncTaskQueue getInstance(Context context) {
        // The application context is kept, so an activity passed in is not held by the static
        // instance; the given context is used only when it has none.
        Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (instance == null || instance.context != appContext) {
            instance = new SyncTaskQueue(appContext);
        }
        return instance;
    }

    /**
     * @return whether files can be written
     */
    public boolean isWritable() {
        // Makes the folder on first use; false when it cannot be made or is not writable.
        return (folder.isDirectory() || folder.mkdirs()) && folder.canWrite();
    }

    /**
     * Deletes the auto-saved construction.
     */
    public synchronized void clear() {
        delete(AppProvider.getApp(context).getAutoSaveId());
    }

    /**
     * Stores the model (its file is C, in base64) under the id.
     */
    public synchronized void save(h model, String id) {
        // A null id or an unwritable folder stores nothing, and the caller is not told.
        if (id == null || !isWritable()) {
            return;
        }
        try {
            // Without a file only the details are rewritten and an older <id>.ggb stays, which is
            // how replace() keeps a record's file.
            if (model.C != null) {
                write(new File(folder, id + ".ggb"), Base64.decode(model.C, Base64.DEFAULT));
            }
            // Properties cannot hold null, so null texts are stored as "" and a null type as
            // "ggb". load() reads back the same keys, so a field added here must be read there
            // too.
            Properties p = new Properties();
            p.setProperty("a", String.valueOf(model.a));
            p.setProperty("b", model.b == null ? "" : model.b);
            p.setProperty("c", model.c == null ? "ggb" : model.c.name());
            p.setProperty("e", String.valueOf(model.e));
            p.setProperty("g", model.g == null ? "" : model.g);
            p.setProperty("h", String.valueOf(model.h));
            p.setProperty("D", String.valueOf(model.D));
            p.setProperty("E", String.valueOf(model.E));
            p.setProperty("G", String.valueOf(model.G));
            p.setProperty("T", model.T == null ? "" : model.T);
            p.setProperty("app", model.appName == null ? "" : model.appName);
            OutputStream out = new FileOutputStream(new File(folder, id + ".properties"));
            try {
                p.store(out, null);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // Failures are only logged; a .ggb written before a failing .properties stays on disk.
            org.obnenex.common.p.b.c.e("cannot store " + id + ": " + e.getMessage());
        }
    }

    /**
     * @return the model stored under the id, with its file, or null
     */
    public synchronized h load(String id) {
        File details = new File(folder, id + ".properties");
        // With a null id this returns before the "null.properties" name built above is used.
        if (id == null || !details.isFile()) {
            return null;
        }
        try {
            Properties p = new Properties();
            InputStream in = new FileInputStream(details);
            try {
                p.load(in);
            } finally {
                in.close();
            }
            // A missing or unknown type name falls back to ggb rather than failing the whole
            // record.
            Material.a_2 type;
            try {
                type = Material.a_2.valueOf(p.getProperty("c", "ggb"));
            } catch (IllegalArgumentException e) {
                type = Material.a_2.ggb;
            }
            // Missing keys get defaults: 0 for numbers, "" for texts, and -1 for G, so find()
            // treats the record as having no saved copy.
            h model = new h(Integer.parseInt(p.getProperty("a", "0")), type);
            model.b = p.getProperty("b", "");
            model.e = Long.parseLong(p.getProperty("e", "0"));
            model.g = p.getProperty("g", "");
            model.h = Integer.parseInt(p.getProperty("h", "0"));
            model.D = Long.parseLong(p.getProperty("D", "0"));
            model.E = Long.parseLong(p.getProperty("E", "0"));
            model.G = Integer.parseInt(p.getProperty("G", "-1"));
            String key = p.getProperty("T", "");
            // Only T turns "" back into null; the other texts stay "".
            model.T = key.isEmpty() ? null : key;
            model.appName = p.getProperty("app", "");
            model.n = true;
            File file = new File(folder, id + ".ggb");
            if (file.isFile()) {
                // NO_WRAP gives base64 on one line; save() decodes it with DEFAULT, which accepts
                // that.
                model.C = Base64.encodeToString(read(file), Base64.NO_WRAP);
            }
            return model;
        } catch (IOException | RuntimeException e) {
            org.obnenex.common.p.b.c.e("cannot read " + id + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * @return the id of the record of the model's saved copy, or null when it has none
     */
    public String find(h model) {
        // Local ids from newLocalId() start at 1, so 0 or the -1 default means no saved copy.
        return model != null && model.G > 0 ? String.valueOf(model.G) : null;
    }

    /**
     * Puts the model's details in the record of the id, keeping the record's local id, and its
     * file when the model carries none.
     */
    public synchronized void replace(String id, h model) {
        if (id == null) {
            return;
        }
        // id must be numeric, or parseInt throws before anything is written. The record is stored
        // with G equal to its own id, and the caller's G is put back afterwards.
        int localId = model.G;
        model.G = Integer.parseInt(id);
        save(model, id);
        model.G = localId;
    }

    /**
     * @return a local id that no saved file has yet
     */
    public synchronized int newLocalId() {
        // Example: saved files with G 1, 2 and 5 give 6; with none, 1. Gaps are not reused.
        int max = 0;
        for (h model : getMaterials()) {
            max = Math.max(max, model.G);
        }
        return max + 1;
    }

    /**
     * @return the files the user saved (not the auto-save)
     */
    public synchronized List<h> getMaterials() {
        List<h> list = new ArrayList<>();
        File[] files = folder.listFiles();
        if (files != null) {
            for (File f : files) {
                String name = f.getName();
                // Only all-digit names count, so .ggb files and any record whose id is not all
                // digits are left out.
                if (name.matches("\\d+\\.properties")) {
                    h model = load(name.substring(0, name.indexOf('.')));
                    if (model != null) {
                        list.add(model);
                    }
                }
            }
        }
        return list;
    }

    /**
     * @return the .ggb file of the material's saved copy (found by local id, else by server id),
     *         or null
     */
    public File getFile(Material material) {
        // A positive local id decides: no file for it gives null without trying the server id.
        if (material.G > 0) {
            File file = new File(folder, material.G + ".ggb");
            return file.isFile() ? file : null;
        }
        // Loads every record, takes the first with the same a, then looks up that record's file by
        // its own G.
        if (material.a > 0) {
            for (h model : getMaterials()) {
                if (model.a == material.a) {
                    return getFile(model);
                }
            }
        }
        return null;
    }

    /**
     * Saves the picture as a PNG in the app's pictures folder, then tells the callback.
     */
    public void saveScreenshot(Bitmap bitmap, ScreenshotSaveCallback callback) {
        // getExternalFilesDir returns null when shared storage is unavailable; the picture then
        // goes to the internal files dir.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        // Example: an export gives "export-<yyyyMMdd>-<HHmmss>.png". Locale.US fixes the lower
        // case and the digits; two saves in one second share a name, and the later overwrites.
        String name = callback.type.name().toLowerCase(Locale.US) + "-"
                + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".png";
        File file = new File(dir, name);
        try {
            // A folder that cannot be made goes to onFailed like a write error.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot make " + dir);
            }
            OutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so Bitmap.compress ignores the quality value.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
            callback.onSaved(file);
        } catch (IOException e) {
            callback.onFailed(e);
        }
    }

    private void delete(String id) {
        // Either file may be missing; delete() then just returns false.
        new File(folder, id + ".ggb").delete();
        new File(folder, id + ".properties").delete();
    }

    private static void write(File file, byte[] bytes) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }

    private static byte[] read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            // read() may return fewer bytes than asked, so it loops until the array is full or the
            // stream ends.
            byte[] bytes = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
            return bytes;
        } finally {
            in.close();
        }
    }
}
