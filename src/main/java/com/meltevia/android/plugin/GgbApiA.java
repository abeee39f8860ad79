package com.meltevia.android.plugin;

import android.util.Base64;

import com.meltevia.android.main.AppA;

import org.obnenex.common.kernel.Kernel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app's API to its construction: the construction as a file and as base64, and loading one.
 */
public class GgbApiA {

    /**
     * Told the outcome of an operation: {@link #onResult(Object)} with the result, then
     * {@link #onComplete()}.
     *
     * @param <T> type of the result
     */
    public interface Callback<T> {
        void onResult(T result);

        void onComplete();
    }

    private final AppA app;

    public GgbApiA(AppA app) {
        this.app = app;
    }

    /**
     * @param includeThumbnail whether the file holds a picture of the graphics too
     * @return the construction as a .ggb file, in base64
     */
    public String getBase64(boolean includeThumbnail) {
        // Without the picture, the file holds only the XML, as built below.
        byte[] file = includeThumbnail ? getGGBfile() : getXmlOnlyFile();
        // NO_WRAP gives a single line with no line breaks.
        return Base64.encodeToString(file, Base64.NO_WRAP);
    }

    /**
     * @return the construction as a .ggb file
     */
    public byte[] getGGBfile() {
        return app.T.getGgbZip();
    }

    /**
     * Replaces the construction with the one of a .ggb file in base64.
     *
     * @return whether the file could be read; otherwise the construction is left as it was
     */
    public boolean setBase64(String base64) {
        try {
            app.T.setBase64(base64);
            return true;
        } catch (RuntimeException e) {
            // Only runtime exceptions count as an unreadable file; errors still propagate.
            return false;
        }
    }

    /**
     * Replaces the construction with the one of a .ggb file.
     *
     * @return whether the file could be read; otherwise the construction is left as it was
     */
    public boolean setGGBfile(byte[] file) {
        try {
            app.T.loadGgbZip(file);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * A .ggb file without the picture: only the construction's XML.
     */
    private byte[] getXmlOnlyFile() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(bytes);
            // A single entry named Kernel.XML_FILE, with no picture.
            zip.putNextEntry(new ZipEntry(Kernel.XML_FILE));
            zip.write(app.T.getXML().getBytes("UTF-8"));
            zip.closeEntry();
            // close writes the zip's directory, so the bytes form a complete file only after it.
            zip.close();
            return bytes.toByteArray();
        } catch (IOException e) {
            // Writing to memory in UTF-8, which every Java platform has, does not fail here; the
            // checked exception becomes an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
