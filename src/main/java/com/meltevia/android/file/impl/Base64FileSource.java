/*
 * Decodes a material's base64 text into file bytes on each read.
 */
package com.meltevia.android.file.impl;

import android.util.Base64;

import com.meltevia.android.file.FileSource;

import java.io.IOException;

/**
 * A file given as base64, as materials carry it.
 */
public final class Base64FileSource implements FileSource {

    private final String base64;

    public Base64FileSource(String base64) {
        this.base64 = base64;
    }

    @Override
    public byte[] read() throws IOException {
        // A material without file data gives an IOException rather than a null array.
        if (base64 == null) {
            throw new IOException("no file");
        }
        try {
            return Base64.decode(base64, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
